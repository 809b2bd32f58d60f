/*
 * Connects screens to the billing repository and keeps the privacy-policy acceptance flag. The
 * repository is opened when the view model is built and closed in onCleared, so its LiveData and
 * purchase flow work only during that span. Purchase state reaches observers through the
 * repository's own LiveData objects, exposed here without wrapping.
 */
package com.dalvabex.stickmandrawanimation

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.SkuDetails
import com.dalvabex.stickmandrawanimation.billing.BillingRepository
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences

class AppViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Предоставляет доступ к репозиторию, который включает в себя логику покупок.
     */
    private val billingRepository = BillingRepository.getInstance(application)

    init {
        billingRepository.startDataSourceConnections()
    }

    /**
     * Переменные с данными о покупках
     */
    val subsSkuDetailsList: MutableLiveData<List<SkuDetails>> = billingRepository.subsSkuDetailsListLiveData
    val statusAdsFree: MutableLiveData<Boolean> = billingRepository.statusAdsFree

    /**
     * Read from preferences once at construction, defaulting to false; each assignment updates the
     * field and then persists the value under the same key.
     */
    var statusPolicy: Boolean = SharedPreferences.take("PrivacyPoliticsApplied", false)
        set(value) {
            field = value
            SharedPreferences.save("PrivacyPoliticsApplied", value)
        }

    /**
     * Вызов покупки
     */
    fun makePurchase(activity: Activity, skuDetails: SkuDetails) {
        billingRepository.launchBillingFlow(activity, skuDetails)
    }

    override fun onCleared() {
        super.onCleared()
        billingRepository.endDataSourceConnections()
    }
}
