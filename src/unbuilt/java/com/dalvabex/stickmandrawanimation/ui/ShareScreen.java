/*
 * Runs the share screen built from the fragment_share layout. The constructor creates lazies for
 * ShareViewModel and StartViewModel, each fed by store, extras and factory providers that share
 * one owner lazy returning this fragment. The getters resolve these lazies on first use.
 * onViewCreated registers the back callback, builds the share text, attaches click listeners and
 * view-lifecycle observers, and records the screen name. Back presses reach showExitPrompt, which
 * passes ExitAction to the ad controller.
 */
package com.dalvabex.stickmandrawanimation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.databinding.FragmentShareBinding;

import g3.BaseFragment;
import g3.ShareClickListener;
import g3.ShareObserver;
import g3.ShareTextClickListener;
import g3.ShareViewModel;
import g3.StartViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import t2.ScreenTracker;

public final class ShareScreen extends BaseFragment {

    /**
     * getBinding passes element 0 of this array to the delegate, so that element must stay the
     * binding property.
     */
    public static final KProperty<Object>[] delegatedProperties =
            new KProperty[] { Reflection.property1(new PropertyReference1Impl(ShareScreen.class, "binding", "getBinding()Lcom/dalvabex/stickmandrawanimation/databinding/FragmentShareBinding;", 0)) };
    public static final Companion Companion = new Companion(null);

    public final ViewBindingProperty binding = by.kirich1409.viewbindingdelegate.f_2.a(this, FragmentShareBinding.class, CreateMethod.BIND);

    /**
     * Because it is enabled from the start, once registered it takes back presses and sends them
     * to showExitPrompt instead of the default back handling.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showExitPrompt();
        }
    };

    public final Lazy shareViewModel;
    public final Lazy mainViewModel;

    public ShareScreen() {
        super(R.layout.fragment_share);

        // Both view models are scoped to this fragment as their store owner
        final Function0 fragmentOwnerProvider = new ShareScreen$ShareFragmentOwner(this);
        final Function0 ownerProvider = new ShareScreen$ShareOwnerProvider(fragmentOwnerProvider);
        // NONE mode skips synchronization: the owner is computed on first access and then reused
        // by all three providers.
        final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        this.shareViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShareViewModel.class), new ShareScreen$ShareStoreProvider(owner$delegate), new ShareScreen$ShareExtrasProvider(null, owner$delegate), new ShareScreen$ShareFactoryProvider(this, owner$delegate));
        final Function0 mainFragmentOwnerProvider = new ShareScreen$MainFragmentOwner(this);
        // This is a separate owner lazy, but it also resolves to this fragment, so StartViewModel
        // is scoped to the fragment rather than to its activity.
        final Lazy mainOwner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ShareScreen$MainOwnerProvider(mainFragmentOwnerProvider));
        this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass((Class)StartViewModel.class), new ShareScreen$MainStoreProvider(mainOwner$delegate), new ShareScreen$MainExtrasProvider(null, mainOwner$delegate), new ShareScreen$MainFactoryProvider(this, mainOwner$delegate));
    }

    public final ShareViewModel getShareViewModel() {
        // The first call creates the view model through the providers; later calls return the same
        // instance.
        return (ShareViewModel)this.shareViewModel.getValue();
    }

    public final FragmentShareBinding getBinding() {
        return (FragmentShareBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final StartViewModel getMainViewModel() {
        return (StartViewModel)this.mainViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The callback is registered against the view lifecycle owner, so its registration follows
        // the view rather than the fragment.
        this.requireActivity().j.addCallback(this.getViewLifecycleOwner(), this.backCallback);
        // Fills R.string.share_text in this order: share link, app name, fixed hashtag. Swapping
        // the arguments would misplace them in the format string.
        String shareText = this.getString(R.string.share_text, new Object[]{this.getAppInfo().shareLink, this.getString(R.string.app_name), "#StickmanDrawAnimation"});
        Intrinsics.checkNotNullExpressionValue(shareText, "getString(\n            R…nDrawAnimation\"\n        )");

        View button = this.getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnExit");
        // The three ShareClickListener buttons differ only in the index they pass: 0 for exit, 1
        // for home, 2 for the background switch.
        button.setOnClickListener(new ShareClickListener(this, 0));

        button = this.getBinding().btnHome;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnHome");
        button.setOnClickListener(new ShareClickListener(this, 1));

        button = this.getBinding().btnShare;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnShare");
        button.setOnClickListener(new ShareTextClickListener(this, shareText));

        button = this.getBinding().switchBackground;
        Intrinsics.checkNotNullExpressionValue(button, "binding.switchBackground");
        button.setOnClickListener(new ShareClickListener(this, 2));

        // Each ShareObserver gets this fragment and an index from 0 to 2 that tells the three
        // streams apart.
        this.getShareViewModel().state.observe(this.getViewLifecycleOwner(), new ShareObserver(this, 0));

        this.getMainViewModel().isActive.j(false);
        this.getMainViewModel().state.observe(this.getViewLifecycleOwner(), new ShareObserver(this, 1));
        this.getMainViewModel().isActive.observe(this.getViewLifecycleOwner(), new ShareObserver(this, 2));

        // Remember which screen is currently shown
        Intrinsics.checkNotNullParameter("Share", "<set-?>");
        ScreenTracker.currentScreen = "Share";
    }

    public final void showExitPrompt() {
        // Passes the activity, the names Share and Draw, and ExitAction to showAd; this method
        // does not itself leave the screen.
        getAdController().showAd(
                requireActivity(),
                "Share",
                "Draw",
                new ExitAction()
        );
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}
    }

    private class ExitAction extends Lambda implements Function0 {
        public ExitAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Hands SplashDestination.BACK to the splash view model's destination, then returns
            // Unit.INSTANCE because invoke must return an Object.
            ShareScreen.this
                    .getSplashViewModel()
                    .destination
                    .j(SplashViewModel.SplashDestination.BACK);

            return Unit.INSTANCE;
        }
    }
}
