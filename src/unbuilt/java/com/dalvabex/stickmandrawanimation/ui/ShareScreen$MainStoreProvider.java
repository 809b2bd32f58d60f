/*
 * Returns the ViewModelStore that holds StartViewModel, taken from the owner resolved through the
 * shared owner lazy.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareScreen$MainStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ShareScreen$MainStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(this.owner).getViewModelStore();
        // Fails with a NullPointerException naming owner.viewModelStore if the owner returns null,
        // instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
