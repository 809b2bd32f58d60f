/*
 * Resolves a ShareViewModel through Koin for a fragment. Each call reads the view model store of
 * the owner from ownerProducer and picks creation extras. It then passes these, with the
 * qualifier, the fragment's Koin scope and the parameters, to resolveViewModel.
 */
package com.dalvabex.stickmandrawanimation.ui.share

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Implements Function0, so an instance can be passed wherever a ShareViewModel producer lambda is
 * expected.
 */
internal class ShareViewModelProducer(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ShareViewModel> {

    override fun invoke(): ShareViewModel {
        // ownerProducer runs on every invoke, so the store is looked up when the view model is
        // requested, not at construction.
        val viewModelStore = ownerProducer().viewModelStore
        // Without an extrasProducer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        // Arguments: class, store, key, extras, qualifier, scope, parameters
        return resolveViewModel(
            ShareViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            thisViewModel.getKoinScope(),
            parameters
        )
    }
}
