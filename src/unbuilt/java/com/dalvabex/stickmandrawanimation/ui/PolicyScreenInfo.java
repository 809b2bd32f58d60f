/*
 * Shows the policy text with two switches, one for personalized ads and one for analytics, and
 * writes each change straight back to the ad controller or the shared analytics flag. Leaving the
 * screen, by its own back button or by the system back press, always goes through navigateBack,
 * which shows an interstitial and only then sets the BACK destination.
 */
package com.dalvabex.stickmandrawanimation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.g_2;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.databinding.FragmentPolicyInfoBinding;
import com.dalvabex.stickmandrawanimation.utils.PolicyTextHolder;

import analytics.AnalyticsState;

import common.BaseFragment;

import reflection.Property;

import results.UnitValue;

import runtime.ConstructorMarker;
import runtime.PropertyReference;

import text.StringExtensions;

/**
 * Класс, отвечающий за окно Политики пользования приложением.
 */
public final class PolicyScreenInfo extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Конструктор класса, передающий xml файл менеджеру и разметке.
     */
    public PolicyScreenInfo() {
        super(R.layout.fragment_policy_info);
    }

    /**
     * Биндинг.
     */
    public final g_2 binding = by.kirich1409.viewbindingdelegate.f_2.a(this, FragmentPolicyInfoBinding.class, CreateMethod.BIND);

    /**
     * Each call builds a fresh property reference naming this getter, hands it to the binding
     * delegate and casts the result to the layout binding.
     */
    public final FragmentPolicyInfoBinding getBinding() {
        @SuppressWarnings("unchecked")
        Property[] bindingProperties = new Property[]{new PropertyReference(PolicyScreenInfo.class, "binding", "getBinding()Lcom/" +
                "dalvabex/stickmandrawanimation/databinding/FragmentPolicyInfoBinding;", 0)};

        return (FragmentPolicyInfoBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Колбэк при нажатии кнопки "Назад".
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // System back uses the same method as the on-screen button, so both paths show the ad
            // first.
            navigateBack();
        }
    };

    // Навигация назад, исходя из SplashDestination.
    public final void navigateBack() {
        // BACK is set only inside the callback, so navigation waits until the ad flow ends.
        getAdController().showInterstitial(requireActivity(), "PolicyInfo", "Start", () -> {
            getSplashViewModel().destination.setValue(SplashViewModel.SplashDestination.BACK);

            return UnitValue.VALUE;
        });
    }

    /**
     * Выполняет действия по созданию уже после создания фрагмента.
     *
     * @param view          вью.
     * @param savedInstance бандл.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);

        String policyString;
        if (PolicyTextHolder.text != null) {
            policyString = PolicyTextHolder.text;
        } else {
            policyString = getString(R.string.policy_text);
        }
        // Order matters: escaped sequences become real characters before leftover backslashes are
        // dropped. The four characters a, backslash, n, b become a, newline, b; stripping
        // backslashes first would leave anb.
        getBinding().textPolicy.setText(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(policyString, "\\n", "\n", false, 4), "\\t", "\t", false, 4), "\\", "", false, 4));

        getBinding().btnBack.setOnClickListener((l) -> navigateBack());

        // The switch is set before its listener is attached, so showing the saved state does not
        // call setPersonalizedAds.
        getBinding().switchPersonalizedAds.setChecked(getAdController().personalizedAds);
        getBinding().switchPersonalizedAds.setOnCheckedChangeListener((buttonView, isChecked) -> getAdController().setPersonalizedAds(requireActivity(), isChecked));

        getBinding().switchAnalytics.setChecked(AnalyticsState.enabled);
        getBinding().switchAnalytics.setOnCheckedChangeListener((buttonView, isChecked) -> AnalyticsState.enabled = isChecked);

        AnalyticsState.currentScreen = "PolicyInfo";
    }

    /**
     * Данный класс создан в целях возложения метода без строгой привязки к экземпляру класса.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
