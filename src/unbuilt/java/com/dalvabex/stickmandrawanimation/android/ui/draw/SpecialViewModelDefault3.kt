/*
 * Returns the view model store of the owner produced on each call. An owner that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelDefault3(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
