package com.dalvabex.stickmandrawanimation.ui.background

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
    public override operator fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner, so this cast always succeeds.
        return fragment as ViewModelStoreOwner
    }
}
