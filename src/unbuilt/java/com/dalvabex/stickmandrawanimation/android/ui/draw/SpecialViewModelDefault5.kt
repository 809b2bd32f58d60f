/*
 * A zero-argument function that builds a Koin view model factory for NewFramesViewModel. Each call
 * produces a fresh owner and uses the stored qualifier, parameters and scope.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SpecialViewModelDefault5(private val ownerProducer: () -> Any, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?, private val scope: Scope) : Function0<ViewModelProvider.Factory> {
    /**
     * The produced owner must be a ViewModelStoreOwner, otherwise this cast throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(ownerProducer() as ViewModelStoreOwner, NewFramesViewModel::class, qualifier, parameters, null, scope)
}
