/*
 * Supplies the CreationExtras for the ShareViewModel lazy built in ShareScreen. On each invoke it
 * takes the store owner from the shared owner lazy. If that owner offers default extras, it
 * returns them; otherwise it returns CreationExtras.Empty.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareScreen$ShareExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ShareScreen$ShareExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
        CreationExtras extras = defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : null;
        // Empty.INSTANCE covers two cases: an owner that does not implement
        // HasDefaultViewModelProviderFactory, and one whose extras are null. Either way the caller
        // never receives null.
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }
}
