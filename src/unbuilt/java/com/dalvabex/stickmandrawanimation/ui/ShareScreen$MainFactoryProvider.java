/*
 * Picks the ViewModelProvider.Factory that creates ShareScreen's StartViewModel. The store owner
 * from the shared owner lazy is asked first for its default factory. Only when the owner lacks
 * that interface, or returns null, is the fragment's own default factory used.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareScreen$MainFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * This is the same lazy instance that ShareScreen hands to the store and extras providers, so
     * all three work from one owner.
     */
    public final Lazy ownerLazy;

    public ShareScreen$MainFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultFactory = hasDefaultOwner != null ? hasDefaultOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultFactory != null) {
            return defaultFactory;
        }

        // Fall back to the fragment's own factory
        defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        // Throws a NullPointerException with this text if the fragment returns null, so a null
        // factory never reaches the view model lazy.
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultFactory;
    }
}
