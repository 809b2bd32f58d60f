/*
 * Registers each shared view model with Koin, together with the MapTabState mapper. Each view
 * model line hands new(::Type) to viewModelDefinition; Koin's new calls that constructor and fills
 * every parameter with get(), so each parameter type has to be bound in some loaded module or
 * resolving that view model fails when it is first requested. Definitions are looked up only when
 * requested, so the order of lines here does not decide which is built first or whether a
 * dependency is found.
 */
package com.dalvabex.stickmandrawanimation.shared.di.modules

import com.dalvabex.stickmandrawanimation.shared.di.viewModelDefinition
import com.dalvabex.stickmandrawanimation.shared.viewmodel.animations.AnimationsViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker.ColorPickerViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage.CropImageViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.delete.DeleteViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.draw.DrawViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.exitlesson.ExitLessonViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.format.FormatViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.fps.FpsViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice.FramesCancellationNoticeViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.internetconnection.InternetConnectionViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.main.MainViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes.NeedOpenFramesViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes.NewFramesViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newframesthanks.NewFramesThanksViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers.NewStickersViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.offer.OfferViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policy.PolicyViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo.PolicyInfoViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings.ProjectSettingsViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.rating.RatingViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.repeattutorial.RepeatTutorialViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.sale.SaleViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward.SaleRewardViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salerewardthanks.SaleRewardThanksViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.splash.SplashViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial.ToolTutorialViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange.WantToChangeViewModel
import com.dalvabex.stickmandrawanimation.shared.mapping.MapTabState
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.dsl.module

/**
 * Every shared view model, each built anew on every resolution from the other modules' bindings.
 */
val viewModelsModule = module {
    // get() without a qualifier resolves by type alone, so two constructor parameters of the same
    // type receive the same binding.
    viewModelDefinition { new(::MainViewModel) }
    // State meant to outlive one view model, such as the AdsLogicManager bound with singleOf in
    // settingsModule, lives in a single binding elsewhere, not here.
    viewModelDefinition { new(::SplashViewModel) }
    viewModelDefinition { new(::StartViewModel) }
    // factoryOf gives a fresh MapTabState on each request; it has no constructor parameters and no
    // fields, so whether instances are shared makes no difference to what it returns.
    factoryOf(::MapTabState)
    viewModelDefinition { new(::PolicyViewModel) }
    viewModelDefinition { new(::SaleRewardViewModel) }
    viewModelDefinition { new(::SaleRewardThanksViewModel) }
    viewModelDefinition { new(::DrawViewModel) }
    viewModelDefinition { new(::AnimationsViewModel) }
    viewModelDefinition { new(::BackgroundChooseViewModel) }
    viewModelDefinition { new(::ColorPickerViewModel) }
    viewModelDefinition { new(::CropImageViewModel) }
    viewModelDefinition { new(::DeleteViewModel) }
    viewModelDefinition { new(::ExitLessonViewModel) }
    viewModelDefinition { new(::FormatViewModel) }
    viewModelDefinition { new(::FpsViewModel) }
    viewModelDefinition { new(::FramesCancellationNoticeViewModel) }
    viewModelDefinition { new(::InternetConnectionViewModel) }
    viewModelDefinition { new(::NeedOpenFramesViewModel) }
    viewModelDefinition { new(::NewFramesViewModel) }
    viewModelDefinition { new(::NewFramesThanksViewModel) }
    viewModelDefinition { new(::NewProjectViewModel) }
    viewModelDefinition { new(::NewStickersViewModel) }
    viewModelDefinition { new(::OfferViewModel) }
    viewModelDefinition { new(::PolicyInfoViewModel) }
    viewModelDefinition { new(::ProjectSettingsViewModel) }
    viewModelDefinition { new(::RatingViewModel) }
    viewModelDefinition { new(::RepeatTutorialViewModel) }
    viewModelDefinition { new(::SaleViewModel) }
    viewModelDefinition { new(::ShareViewModel) }
    viewModelDefinition { new(::ToolTutorialViewModel) }
    viewModelDefinition { new(::UserLevelViewModel) }
    // A new view model is added with a line of the same form, and all of its constructor
    // parameters must resolve from the modules loaded with this one.
    viewModelDefinition { new(::WantToChangeViewModel) }
}
