package com.dalvabex.stickmandrawanimation.shared.di.modules

import com.dalvabex.stickmandrawanimation.shared.di.viewModelDefinition
import com.dalvabex.stickmandrawanimation.shared.viewmodel.main.MainViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policy.PolicyViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward.SaleRewardViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salerewardthanks.SaleRewardThanksViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.splash.SplashViewModel
import org.koin.core.module.dsl.new
import org.koin.dsl.module

/**
 * Every shared view model, each built anew on every resolution from the other modules' bindings.
 */
val viewModelsModule = module {
    viewModelDefinition { new(::MainViewModel) }
    viewModelDefinition { new(::SplashViewModel) }
    viewModelDefinition { new(::PolicyViewModel) }
    viewModelDefinition { new(::SaleRewardViewModel) }
    viewModelDefinition { new(::SaleRewardThanksViewModel) }
}
