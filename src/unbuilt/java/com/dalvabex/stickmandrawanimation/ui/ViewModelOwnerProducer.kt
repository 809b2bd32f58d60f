/*
 * Acts as a function returning one fixed fragment as the ViewModel store owner.
 */
package com.dalvabex.stickmandrawanimation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val viewModelFragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * Every call returns the same fragment, so ViewModels are scoped to it.
     */
    override fun invoke() = viewModelFragment
}
