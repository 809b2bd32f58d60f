package com.dalvabex.stickmandrawanimation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings.ProjectSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the [ProjectSettingsViewModel] for a fragment through its Koin scope,
 * falling back to the fragment's default creation extras when none are supplied.
 */
@OptIn(KoinInternalApi::class)
class ProjectSettingsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The store comes from the supplied owner, so the view model lives as long as that owner's
        // store.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store owner is another
        // object.
        val koinScope = fragment.getKoinScope()
        // The key argument is null, and the qualifier, extras, Koin scope and parameters are
        // forwarded unchanged.
        return resolveViewModel(
            ProjectSettingsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
