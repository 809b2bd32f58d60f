/*
 * Wraps the User Messaging Platform consent flow behind the shared GdprConsent interface.
 * onCheckToOpenConsent asks UMP to refresh the consent status. On success it loads and shows the
 * form if UMP requires one, and after the form callback it starts the ads SDK if ads may now be
 * requested. The same canRequestAds check also runs right after the refresh is started, so the
 * starter can be invoked from both paths. onOpenConsent reopens the privacy options form, which
 * the UI offers when isPrivacyOptionsRequired is true.
 */
package com.dalvabex.stickmandrawanimation.core.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dalvabex.stickmandrawanimation.shared.gdpr.GdprConsent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GdprConsentImpl(context: Context) : GdprConsent {

    /**
     * Fetched on first use, so constructing this class does not touch UMP.
     */
    private val consentInformation: ConsentInformation by lazy {
        UserMessagingPlatform.getConsentInformation(context)
    }

    override val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    private fun onConsentInfoUpdateFailure(requestConsentError: FormError) {
        val error = String.format(
            "%s: %s",
            requestConsentError.errorCode,
            requestConsentError.message
        )

        Log.w(TAG, error)
    }

    private fun onConsentInfoUpdateSuccess(
        activity: Activity,
        initializeMobileAdsSdk: () -> Unit
    ) {
        // The callback runs whether or not a form was shown; on success the error is null, so the
        // logged line reads "null: null".
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { loadAndShowError: FormError? ->
            val error = String.format(
                "%s: %s",
                loadAndShowError?.errorCode,
                loadAndShowError?.message
            )

            Log.w(TAG, error)

            if (consentInformation.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
    }

    override fun onCheckToOpenConsent(activity: Activity, initializeMobileAdsSdk: () -> Unit) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { onConsentInfoUpdateSuccess(activity, initializeMobileAdsSdk) },
            ::onConsentInfoUpdateFailure
        )
        // Checked right away against consent already saved on the device, so ads can start before
        // the refresh completes.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    override fun onOpenConsent(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { }
    }

    private companion object {
        private const val TAG = "GdprConsentImpl"
    }
}
