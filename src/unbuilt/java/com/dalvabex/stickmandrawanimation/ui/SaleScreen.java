/*
 * Purchase offer screen: the yes button starts a billing purchase with the latest SkuDetails
 * published by the sale view model, while the no and buy buttons both show an interstitial and
 * then move to START. Taps on the window itself are swallowed by an empty listener. On each view
 * creation it records the current screen name and launches a screen event on a background scope.
 */
package com.dalvabex.stickmandrawanimation.ui;

import android.os.Bundle;
import android.view.View;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.g_2;

import com.android.billingclient.api.SkuDetails;
import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.databinding.FragmentSaleBinding;

import analytics.AnalyticsState;
import analytics.ScreenEventTask;

import common.BaseFragment;

import coroutines.CoroutineLauncher;

import dispatchers.AppDispatchers;

import reflection.Property;

import results.UnitValue;

import runtime.ConstructorMarker;
import runtime.PropertyReference;

import scopes.ScopeFactory;

/**
 * Класс-фрагмент для окна покупки приложения.
 */
public final class SaleScreen extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Конструктор класса.
     */
    public SaleScreen() {
        super(R.layout.fragment_sale);
    }

    public final g_2 binding = by.kirich1409.viewbindingdelegate.f_2.a(this, FragmentSaleBinding.class, CreateMethod.BIND);

    public final FragmentSaleBinding getBinding() {
        @SuppressWarnings("unchecked")
        Property[] bindingProperties = new Property[]{new PropertyReference(SaleScreen.class, "binding", "getBinding()Lcom/" +
                "dalvabex/stickmandrawanimation/databinding/FragmentSaleBinding;", 0)};

        return (FragmentSaleBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Stays null until the sale view model's observer delivers details; until then the yes button
     * does nothing.
     */
    public SkuDetails skuDetails;

    // Переход на стартовый экран через контроллер рекламы.
    public final void startSale() {
        // START is set only in the callback, after the ad flow ends.
        getAdController().showInterstitial(requireActivity(), "Sale", "Start", () -> {
            getSplashViewModel().destination.setValue(SplashViewModel.SplashDestination.START);
            return UnitValue.VALUE;
        });
    }

    /**
     * Метод, вызывающийся после создания фрагмента.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        View btnYes = getBinding().btnYes;
        // The yes button is null-checked; when it is absent, no purchase handler is attached.
        if (btnYes != null) {
            btnYes.setOnClickListener((l) -> {
                if (skuDetails != null) {
                    getBillingManager().launchPurchase(requireActivity(), skuDetails);
                }
            });
        }
        getBinding().btnNo.setOnClickListener((l) -> startSale());

        // Нажатия по самому окну поглощаются.
        getBinding().window.setOnClickListener((l) -> {
        });

        getBinding().btnBuy.setOnClickListener((l) -> startSale());

        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the last delivered details stay in the field.
        getSaleViewModel().skuDetails.observe(getViewLifecycleOwner(), details -> skuDetails = details);

        AnalyticsState.currentScreen = "Sale";
        // Runs on a scope built from the background dispatcher rather than on the fragment's own
        // scope.
        CoroutineLauncher.launch(ScopeFactory.create(AppDispatchers.background), null, 0, new ScreenEventTask("Sale", null), 3, null);
    }

    /**
     * Данный класс создан в целях возложения метода без строгой привязки к экземпляру класса.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
