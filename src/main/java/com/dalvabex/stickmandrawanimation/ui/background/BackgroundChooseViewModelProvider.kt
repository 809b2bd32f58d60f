package com.dalvabex.stickmandrawanimation.ui.background

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class BackgroundChooseViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?
) : Function0<BackgroundChooseViewModel> {
    public override operator fun invoke(): BackgroundChooseViewModel {
        // The view model is kept in the store of the owner that ownerProducer returns, so a
        // different owner gives a different instance. Without an extras producer, the fragment's
        // default creation extras are used. Dependencies resolve from the fragment's Koin scope.
        return resolveViewModel(
            vmClass = BackgroundChooseViewModel::class,
            viewModelStore = this.ownerProducer.invoke().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
