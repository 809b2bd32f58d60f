/*
 * Produces the DrawViewModel for a fragment through Koin's resolveViewModel. The instance is kept
 * in the store of whichever owner ownerProducer returns, and it is created from the fragment's
 * Koin scope with the given qualifier and parameters.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DrawFragmentDrawViewModelProvider(private val fragment: Fragment,
                                        private val qualifier: Qualifier?,
                                        private val ownerProducer: () -> ViewModelStoreOwner,
                                        private val extrasProducer: (() -> CreationExtras)?,
                                        private val parameters: (() -> ParametersHolder)?) : Function0<DrawViewModel> {
    override fun invoke(): DrawViewModel {
        return resolveViewModel(
                DrawViewModel::class,
                viewModelStore = ownerProducer().viewModelStore,
                key = null,
                extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parameters
        )
    }
}
