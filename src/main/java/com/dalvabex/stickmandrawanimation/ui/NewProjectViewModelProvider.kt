package com.dalvabex.stickmandrawanimation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves NewProjectViewModel through Koin in the store of the owner produced on each call. The
 * Koin scope and default extras always come from the fragment, even when the owner is another one.
 */
@OptIn(KoinInternalApi::class)
internal class NewProjectViewModelProvider(
    private val viewModelFragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    // Falls back to the fragment's default creation extras when no producer is given or it yields null
    override fun invoke() = resolveViewModel(
        NewProjectViewModel::class,
        ownerProducer().viewModelStore,
        null,
        extrasProducer?.invoke() ?: viewModelFragment.defaultViewModelCreationExtras,
        qualifier,
        viewModelFragment.getKoinScope(),
        parameters
    )
}
