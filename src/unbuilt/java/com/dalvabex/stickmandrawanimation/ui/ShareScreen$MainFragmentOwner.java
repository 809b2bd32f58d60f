/*
 * Returns the ShareScreen fragment it was built with; through MainOwnerProvider this makes the
 * fragment itself the store owner for StartViewModel.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareScreen$MainFragmentOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public ShareScreen$MainFragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
