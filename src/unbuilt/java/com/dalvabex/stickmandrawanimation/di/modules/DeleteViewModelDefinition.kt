/*
 * Builds a DeleteViewModel for Koin by resolving an ads repository, a delete repository and
 * analytics use cases from the scope it is invoked with.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.delete.DeleteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because it has Koin's definition signature, a module can pass this object where a definition
 * lambda would go.
 */
internal object DeleteViewModelDefinition : Function2<Scope, ParametersHolder, DeleteViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): DeleteViewModel {
        // The delete repository is requested as the concrete DeleteRepositoryImpl class, so the
        // scope must be able to resolve that exact type.
        return DeleteViewModel(
            adsRepository = scope.get<AdsRepository>(),
            deleteRepository = scope.get<DeleteRepositoryImpl>(),
            analyticsUseCases = scope.get<AnalyticsUseCases>()
        )
    }
}
