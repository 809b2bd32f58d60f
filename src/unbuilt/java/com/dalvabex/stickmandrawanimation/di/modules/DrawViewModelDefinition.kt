/*
 * Builds a DrawViewModel for Koin by looking up each of its eighteen constructor dependencies in
 * the calling scope by class alone, with no qualifier and no injection parameters. The object has
 * the shape Koin expects of a definition, a function from Scope and ParametersHolder to an
 * instance, so it can be registered in place of a lambda. Each call creates a new view model,
 * while whether the dependencies are shared depends on how they are bound in the scope.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being an object, one stateless instance serves as the definition and keeps nothing between
 * calls.
 */
internal object DrawViewModelDefinition : Function2<Scope, ParametersHolder, DrawViewModel> {
  /**
   * The parameters holder is ignored, so values given at injection time never reach the view
   * model. Named arguments are resolved left to right as written, and the first unbound type makes
   * Koin throw instead of passing null. projectsRepository takes MyProjectsRepository while
   * projectRepository takes ProjectRepository. deleteRepository is looked up by the concrete
   * DeleteRepositoryImpl class, so that class itself must be bound, not only an interface it
   * implements.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DrawViewModel = DrawViewModel(adsRepository
      = scope.get(AdsRepository::class, null, null),
      projectsRepository = scope.get(MyProjectsRepository::class,
      null, null), settingsRepository = scope.get(SettingsRepository::class,
      null, null), lockStickersPackRepository = scope.get(LockStickersPackRepository::class,
      null, null), drawSettingsRepository = scope.get(DrawSettingsRepository::class,
      null, null), lockGifsRepository = scope.get(LockGifsRepository::class,
      null, null), trainingRepository = scope.get(TrainingRepository::class,
      null, null), analyticsUseCases = scope.get(AnalyticsUseCases::class,
      null, null), storageRepository = scope.get(StorageRepository::class,
      null, null), imageHelper = scope.get(ImageHelper::class,
      null, null), toolTutorialRepository = scope.get(ToolTutorialRepository::class,
      null, null), tutorialRepository = scope.get(TutorialRepository::class,
      null, null), projectRepository = scope.get(ProjectRepository::class,
      null, null), isIosUseCase = scope.get(IsIosUseCase::class,
      null, null), isCurrentLessonBlackUseCase = scope.get(IsCurrentLessonBlackUseCase::class,
      null, null), updateLastColorsUseCase = scope.get(UpdateLastColorsUseCase::class,
      null, null), deleteRepository = scope.get(DeleteRepositoryImpl::class,
      null, null), isWholeFramesDrawnUseCase = scope.get(IsWholeFramesDrawnUseCase::class,
      null, null))
}
