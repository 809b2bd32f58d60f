package com.dalvabex.stickmandrawanimation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.g_2;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.databinding.FragmentPolicyBinding;
import com.dalvabex.stickmandrawanimation.utils.PolicyTextHolder;

import ads.AdController;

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
public final class PolicyScreen extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Конструктор класса, передающий xml файл менеджеру и разметке.
     */
    public PolicyScreen() {
        super(R.layout.fragment_policy);
    }

    /**
     * Биндинг.
     */
    public final g_2 binding = by.kirich1409.viewbindingdelegate.f_2.a(this, FragmentPolicyBinding.class, CreateMethod.BIND);
    /**
     * The view-binding delegate looks up the binding through the fragment's view, so call this
     * only while the view exists.
     */
    public final FragmentPolicyBinding getBinding() {
        Property[] bindingProperties = new Property[]{new PropertyReference(PolicyScreen.class, "binding", "getBinding()Lcom/dalvabex/stickmandrawanimation/databinding/FragmentPolicyBinding;", 0)};
        return (FragmentPolicyBinding) binding.getValue(this, bindingProperties[0]);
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

        String policyString;
        // Text in PolicyTextHolder, when set, takes precedence over the bundled policy_text
        // resource.
        if (PolicyTextHolder.text != null) {
            policyString = PolicyTextHolder.text;
        } else {
            policyString = getString(R.string.policy_text);
        }
        // Order matters: escaped "\n" and "\t" are turned into a real newline and tab first, then
        // any remaining backslashes are removed. For example, a\nb becomes "a", newline, "b". If
        // the order were reversed, the backslash would be lost and a literal "n" would remain.
        getBinding().textPolicy.setText(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(policyString, "\\n", "\n", false, 4), "\\t", "\t", false, 4), "\\", "", false, 4));

        // Подчёркивание текста (флаг 8 — Paint.UNDERLINE_TEXT_FLAG).
        getBinding().textLink.setPaintFlags(getBinding().textLink.getPaintFlags() | 8);

        // Navigation to POLICY_INFO happens only inside the callback passed to showInterstitial,
        // after the ad flow ends.
        getBinding().textLink.setOnClickListener((l) -> {
            AdController adController = getAdController();
            FragmentActivity activity = requireActivity();
            adController.showInterstitial(activity, "PolicyInfo", "End", () -> {
                getSplashViewModel().destination.setValue(SplashViewModel.SplashDestination.POLICY_INFO);
                return UnitValue.VALUE;
            });
        });

        // The accept button leads to START, and passes "Policy" as the placement name.
        getBinding().buttonAccept.setOnClickListener((l) -> {
            AdController adController = getAdController();
            FragmentActivity activity = requireActivity();
            adController.showInterstitial(activity, "Policy", "End", () -> {
                getSplashViewModel().destination.setValue(SplashViewModel.SplashDestination.START);
                return UnitValue.VALUE;
            });

        });

        // Marks this screen as current once the setup has finished.
        AnalyticsState.currentScreen = "Policy";
    }

    /**
     * Данный класс создан в целях возложения метода без строгой привязки к экземпляру класса.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
