/*
 * Builds one Koin factory definition for each of the 26 imported view model classes and writes
 * each into the Module passed to invoke, so later lookups by class can find it. Each block runs
 * the same chain: a creation lambda taken from a top-level value, a BeanDefinition pairing that
 * lambda with the class, a FactoryInstanceFactory wrapping the definition, and an index call that
 * records the factory in the module's mapping. The only state touched is that module; no view
 * model is built while registering, only when a lookup runs the stored lambda. The file-level
 * suppression lets the code call Koin members that are declared internal to that library, which
 * Kotlin otherwise rejects from another module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose.BackgroundChooseViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.colorpicker.ColorPickerViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.cropimage.CropImageViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.delete.DeleteViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.format.FormatViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.fps.FpsViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.main.MainViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.needopenframes.NeedOpenFramesViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.newframesthanks.NewFramesThanksViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.newproject.NewProjectViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.newstickers.NewStickersViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.policy.PolicyViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.policyInfo.PolicyInfoViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.previewtraining.PreviewTrainingViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.rating.RatingViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.sale.SaleViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.salereward.SaleRewardViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.salerewardthanks.SaleRewardThanksViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.splash.SplashViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.start.StartViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial.ToolTutorialViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.tutorialstart.TutorialStartViewModel

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// Registers every view model as a factory definition in the root scope.
internal object ViewModelsModuleLambda: Function1<Module, Unit> {
  /**
   * Because the object implements Function1<Module, Unit>, it can be passed wherever a (Module) ->
   * Unit or a Module.() -> Unit is expected. Each block builds its own keyed entry and no factory
   * does any work until it is resolved, so the order of the blocks does not affect lookups. Adding
   * a view model means copying one whole block: lambda, scope qualifier, kind, secondary list,
   * definition, factory and index call.
   */
  override fun invoke(module: Module) {
    // The lambda receives the resolving Scope and the ParametersHolder given at lookup, so a view
    // model's constructor arguments can come from other definitions or from values the caller
    // passes; it runs again on every lookup.
    val mainBlock: (Scope.(ParametersHolder) -> MainViewModel) = mainViewModelFunction
    // Despite the variable's name, this value fills BeanDefinition's scope-qualifier slot and ties
    // the definition to the root scope; the definition's own qualifier is the null third argument.
    val mainQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    // Kind only labels the definition; how instances are made comes from the factory class two
    // lines down, so the two must change together. A Singleton kind still paired with
    // FactoryInstanceFactory would go on creating a new instance each time.
    val mainKind: Kind = Kind.Factory
    // An empty secondary-type list means the view model is indexed only under its exact class, not
    // under a superclass or interface.
    val mainList: List<KClass<*>> = emptyList()
    // Arguments in order: scope qualifier, primary type, definition qualifier (null, so unnamed),
    // creation lambda, kind, secondary types.
    val mainDefinition: BeanDefinition<MainViewModel> = BeanDefinition(mainQualifier, MainViewModel::class, null, mainBlock, mainKind, mainList)
    // FactoryInstanceFactory holds no instance; every get calls the lambda, so two requests for
    // MainViewModel return two distinct objects.
    val mainFactory: InstanceFactory<MainViewModel> = FactoryInstanceFactory(mainDefinition)
    // Writes the factory into the module's mapping under a key built from the primary class, the
    // null qualifier and the root scope qualifier; without this call the definition would stay a
    // local value and lookups for the class would not find it.
    module.indexPrimaryType(mainFactory)
    val mainKoinDefinition: KoinDefinition<MainViewModel> = KoinDefinition(module, mainFactory)

    // Same seven steps as the MainViewModel block; only the class and the lambda differ, so a
    // change to the shape of one block should be made in all of them.
    val splashBlock: (Scope.(ParametersHolder) -> SplashViewModel) = splashViewModelFunction
    val splashQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val splashKind: Kind = Kind.Factory
    val splashList: List<KClass<*>> = emptyList()
    // The key includes the definition qualifier, which is null here, so a lookup for
    // SplashViewModel made with a named qualifier would not match this entry.
    val splashDefinition: BeanDefinition<SplashViewModel> = BeanDefinition(splashQualifier, SplashViewModel::class, null, splashBlock, splashKind, splashList)
    val splashFactory: InstanceFactory<SplashViewModel> = FactoryInstanceFactory(splashDefinition)
    module.indexPrimaryType(splashFactory)
    val splashKoinDefinition: KoinDefinition<SplashViewModel> = KoinDefinition(module, splashFactory)

    val policyBlock: (Scope.(ParametersHolder) -> PolicyViewModel) = policyViewModelFunction
    val policyQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val policyKind: Kind = Kind.Factory
    val policyList: List<KClass<*>> = emptyList()
    // The class literal sets the lookup key, while the block's type fixes what gets built. The
    // compiler links the lambda to the BeanDefinition type parameter but not to this class
    // literal, so a copied block with only the literal changed would index one class under another
    // class's lambda.
    val policyDefinition: BeanDefinition<PolicyViewModel> = BeanDefinition(policyQualifier, PolicyViewModel::class, null, policyBlock, policyKind, policyList)
    val policyFactory: InstanceFactory<PolicyViewModel> = FactoryInstanceFactory(policyDefinition)
    // Each class here is distinct, so each index call adds a separate key; registering the same
    // class twice would produce the same key.
    module.indexPrimaryType(policyFactory)
    val policyKoinDefinition: KoinDefinition<PolicyViewModel> = KoinDefinition(module, policyFactory)

    // SaleViewModel, SaleRewardViewModel and SaleRewardThanksViewModel each get their own
    // definition below, and none shares an instance with another.
    val saleBlock: (Scope.(ParametersHolder) -> SaleViewModel) = saleViewModelFunction
    val saleQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val saleKind: Kind = Kind.Factory
    val saleList: List<KClass<*>> = emptyList()
    val saleDefinition: BeanDefinition<SaleViewModel> = BeanDefinition(saleQualifier, SaleViewModel::class, null, saleBlock, saleKind, saleList)
    val saleFactory: InstanceFactory<SaleViewModel> = FactoryInstanceFactory(saleDefinition)
    module.indexPrimaryType(saleFactory)
    val saleKoinDefinition: KoinDefinition<SaleViewModel> = KoinDefinition(module, saleFactory)

    val startBlock: (Scope.(ParametersHolder) -> StartViewModel) = startViewModelFunction
    // Every block uses the root scope qualifier, so none of these view models is limited to a
    // child scope.
    val startQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val startKind: Kind = Kind.Factory
    val startList: List<KClass<*>> = emptyList()
    val startDefinition: BeanDefinition<StartViewModel> = BeanDefinition(startQualifier, StartViewModel::class, null, startBlock, startKind, startList)
    val startFactory: InstanceFactory<StartViewModel> = FactoryInstanceFactory(startDefinition)
    module.indexPrimaryType(startFactory)
    val startKoinDefinition: KoinDefinition<StartViewModel> = KoinDefinition(module, startFactory)

    val policyInfoBlock: (Scope.(ParametersHolder) -> PolicyInfoViewModel) = policyInfoViewModelFunction
    val policyInfoQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val policyInfoKind: Kind = Kind.Factory
    val policyInfoList: List<KClass<*>> = emptyList()
    val policyInfoDefinition: BeanDefinition<PolicyInfoViewModel> = BeanDefinition(policyInfoQualifier, PolicyInfoViewModel::class, null, policyInfoBlock, policyInfoKind, policyInfoList)
    val policyInfoFactory: InstanceFactory<PolicyInfoViewModel> = FactoryInstanceFactory(policyInfoDefinition)
    module.indexPrimaryType(policyInfoFactory)
    val policyInfoKoinDefinition: KoinDefinition<PolicyInfoViewModel> = KoinDefinition(module, policyInfoFactory)

    // Values given at lookup reach this lambda only through its ParametersHolder; if it reads more
    // parameters than a caller supplies, the failure shows up at lookup, not during registration.
    val newProjectBlock: (Scope.(ParametersHolder) -> NewProjectViewModel) = newProjectViewModelFunction
    val newProjectQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val newProjectKind: Kind = Kind.Factory
    val newProjectList: List<KClass<*>> = emptyList()
    val newProjectDefinition: BeanDefinition<NewProjectViewModel> = BeanDefinition(newProjectQualifier, NewProjectViewModel::class, null, newProjectBlock, newProjectKind, newProjectList)
    val newProjectFactory: InstanceFactory<NewProjectViewModel> = FactoryInstanceFactory(newProjectDefinition)
    module.indexPrimaryType(newProjectFactory)
    val newProjectKoinDefinition: KoinDefinition<NewProjectViewModel> = KoinDefinition(module, newProjectFactory)

    val fpsBlock: (Scope.(ParametersHolder) -> FpsViewModel) = fpsViewModelFunction
    val fpsQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val fpsKind: Kind = Kind.Factory
    val fpsList: List<KClass<*>> = emptyList()
    // Worked case: a request for FpsViewModel with no qualifier matches this definition's key,
    // reaches fpsFactory and runs fpsBlock once for that request; a second request runs it again.
    val fpsDefinition: BeanDefinition<FpsViewModel> = BeanDefinition(fpsQualifier, FpsViewModel::class, null, fpsBlock, fpsKind, fpsList)
    val fpsFactory: InstanceFactory<FpsViewModel> = FactoryInstanceFactory(fpsDefinition)
    module.indexPrimaryType(fpsFactory)
    val fpsKoinDefinition: KoinDefinition<FpsViewModel> = KoinDefinition(module, fpsFactory)

    val formatBlock: (Scope.(ParametersHolder) -> FormatViewModel) = formatViewModelFunction
    val formatQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val formatKind: Kind = Kind.Factory
    val formatList: List<KClass<*>> = emptyList()
    val formatDefinition: BeanDefinition<FormatViewModel> = BeanDefinition(formatQualifier, FormatViewModel::class, null, formatBlock, formatKind, formatList)
    val formatFactory: InstanceFactory<FormatViewModel> = FactoryInstanceFactory(formatDefinition)
    // Indexing stores a reference to the factory; the module's mapping then holds it for as long
    // as the module is kept.
    module.indexPrimaryType(formatFactory)
    val formatKoinDefinition: KoinDefinition<FormatViewModel> = KoinDefinition(module, formatFactory)

    val backgroundChooseBlock: (Scope.(ParametersHolder) -> BackgroundChooseViewModel) = backgroundChooseViewModelFunction
    val backgroundChooseQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val backgroundChooseKind: Kind = Kind.Factory
    // Supertypes added to a list like this one become extra lookup types for the same definition;
    // with the list empty, code that asks for BackgroundChooseViewModel by an interface finds
    // nothing here.
    val backgroundChooseList: List<KClass<*>> = emptyList()
    val backgroundChooseDefinition: BeanDefinition<BackgroundChooseViewModel> = BeanDefinition(backgroundChooseQualifier, BackgroundChooseViewModel::class, null, backgroundChooseBlock, backgroundChooseKind, backgroundChooseList)
    val backgroundChooseFactory: InstanceFactory<BackgroundChooseViewModel> = FactoryInstanceFactory(backgroundChooseDefinition)
    module.indexPrimaryType(backgroundChooseFactory)
    val backgroundChooseKoinDefinition: KoinDefinition<BackgroundChooseViewModel> = KoinDefinition(module, backgroundChooseFactory)

    val colorPickerBlock: (Scope.(ParametersHolder) -> ColorPickerViewModel) = colorPickerViewModelFunction
    val colorPickerQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val colorPickerKind: Kind = Kind.Factory
    val colorPickerList: List<KClass<*>> = emptyList()
    val colorPickerDefinition: BeanDefinition<ColorPickerViewModel> = BeanDefinition(colorPickerQualifier, ColorPickerViewModel::class, null, colorPickerBlock, colorPickerKind, colorPickerList)
    // Since no instance is held, state kept inside ColorPickerViewModel lasts only as long as
    // whoever holds the returned object; the factory never hands the same object back.
    val colorPickerFactory: InstanceFactory<ColorPickerViewModel> = FactoryInstanceFactory(colorPickerDefinition)
    module.indexPrimaryType(colorPickerFactory)
    val colorPickerKoinDefinition: KoinDefinition<ColorPickerViewModel> = KoinDefinition(module, colorPickerFactory)

    val cropImageBlock: (Scope.(ParametersHolder) -> CropImageViewModel) = cropImageViewModelFunction
    val cropImageQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val cropImageKind: Kind = Kind.Factory
    val cropImageList: List<KClass<*>> = emptyList()
    val cropImageDefinition: BeanDefinition<CropImageViewModel> = BeanDefinition(cropImageQualifier, CropImageViewModel::class, null, cropImageBlock, cropImageKind, cropImageList)
    val cropImageFactory: InstanceFactory<CropImageViewModel> = FactoryInstanceFactory(cropImageDefinition)
    // Nothing about the lambda is checked at indexing time. A block that throws, for example on a
    // missing dependency, registers without error and fails only when CropImageViewModel is first
    // requested.
    module.indexPrimaryType(cropImageFactory)
    val cropImageKoinDefinition: KoinDefinition<CropImageViewModel> = KoinDefinition(module, cropImageFactory)

    // Like every block here, this one reads its creation lambda from a top-level value rather than
    // declaring it inline, so what DrawViewModel receives at construction is set where
    // drawViewModelFunction is defined.
    val drawBlock: (Scope.(ParametersHolder) -> DrawViewModel) = drawViewModelFunction
    val drawQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val drawKind: Kind = Kind.Factory
    val drawList: List<KClass<*>> = emptyList()
    val drawDefinition: BeanDefinition<DrawViewModel> = BeanDefinition(drawQualifier, DrawViewModel::class, null, drawBlock, drawKind, drawList)
    val drawFactory: InstanceFactory<DrawViewModel> = FactoryInstanceFactory(drawDefinition)
    module.indexPrimaryType(drawFactory)
    val drawKoinDefinition: KoinDefinition<DrawViewModel> = KoinDefinition(module, drawFactory)

    val projectSettingsBlock: (Scope.(ParametersHolder) -> ProjectSettingsViewModel) = projectSettingsViewModelFunction
    val projectSettingsQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val projectSettingsKind: Kind = Kind.Factory
    val projectSettingsList: List<KClass<*>> = emptyList()
    // The explicit BeanDefinition<ProjectSettingsViewModel> type makes the compiler reject a block
    // whose lambda builds a different type.
    val projectSettingsDefinition: BeanDefinition<ProjectSettingsViewModel> = BeanDefinition(projectSettingsQualifier, ProjectSettingsViewModel::class, null, projectSettingsBlock, projectSettingsKind, projectSettingsList)
    val projectSettingsFactory: InstanceFactory<ProjectSettingsViewModel> = FactoryInstanceFactory(projectSettingsDefinition)
    module.indexPrimaryType(projectSettingsFactory)
    val projectSettingsKoinDefinition: KoinDefinition<ProjectSettingsViewModel> = KoinDefinition(module, projectSettingsFactory)

    val newStickersBlock: (Scope.(ParametersHolder) -> NewStickersViewModel) = newStickersViewModelFunction
    val newStickersQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val newStickersKind: Kind = Kind.Factory
    val newStickersList: List<KClass<*>> = emptyList()
    val newStickersDefinition: BeanDefinition<NewStickersViewModel> = BeanDefinition(newStickersQualifier, NewStickersViewModel::class, null, newStickersBlock, newStickersKind, newStickersList)
    val newStickersFactory: InstanceFactory<NewStickersViewModel> = FactoryInstanceFactory(newStickersDefinition)
    // The factory and its definition are linked only through this index entry; building the
    // factory without indexing it would leave NewStickersViewModel unresolvable.
    module.indexPrimaryType(newStickersFactory)
    val newStickersKoinDefinition: KoinDefinition<NewStickersViewModel> = KoinDefinition(module, newStickersFactory)

    val saleRewardBlock: (Scope.(ParametersHolder) -> SaleRewardViewModel) = saleRewardViewModelFunction
    val saleRewardQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val saleRewardKind: Kind = Kind.Factory
    val saleRewardList: List<KClass<*>> = emptyList()
    val saleRewardDefinition: BeanDefinition<SaleRewardViewModel> = BeanDefinition(saleRewardQualifier, SaleRewardViewModel::class, null, saleRewardBlock, saleRewardKind, saleRewardList)
    val saleRewardFactory: InstanceFactory<SaleRewardViewModel> = FactoryInstanceFactory(saleRewardDefinition)
    // Worked case: after this call, asking for SaleRewardViewModel and asking for SaleViewModel
    // hit two different keys, and each creates a new instance of its own class.
    module.indexPrimaryType(saleRewardFactory)
    val saleRewardKoinDefinition: KoinDefinition<SaleRewardViewModel> = KoinDefinition(module, saleRewardFactory)

    val newFramesBlock: (Scope.(ParametersHolder) -> NewFramesViewModel) = newFramesViewModelFunction
    val newFramesQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val newFramesKind: Kind = Kind.Factory
    val newFramesList: List<KClass<*>> = emptyList()
    // Null qualifier again: only one unnamed NewFramesViewModel definition can exist per key in
    // this scope, so a second variant would need a named qualifier in this slot.
    val newFramesDefinition: BeanDefinition<NewFramesViewModel> = BeanDefinition(newFramesQualifier, NewFramesViewModel::class, null, newFramesBlock, newFramesKind, newFramesList)
    val newFramesFactory: InstanceFactory<NewFramesViewModel> = FactoryInstanceFactory(newFramesDefinition)
    module.indexPrimaryType(newFramesFactory)
    val newFramesKoinDefinition: KoinDefinition<NewFramesViewModel> = KoinDefinition(module, newFramesFactory)

    val shareBlock: (Scope.(ParametersHolder) -> ShareViewModel) = shareViewModelFunction
    val shareQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val shareKind: Kind = Kind.Factory
    val shareList: List<KClass<*>> = emptyList()
    val shareDefinition: BeanDefinition<ShareViewModel> = BeanDefinition(shareQualifier, ShareViewModel::class, null, shareBlock, shareKind, shareList)
    // Wrapping the definition is what sets the lifetime; swapping in another InstanceFactory
    // subclass here changes how long a ShareViewModel lives without touching the lambda or the
    // key.
    val shareFactory: InstanceFactory<ShareViewModel> = FactoryInstanceFactory(shareDefinition)
    module.indexPrimaryType(shareFactory)
    val shareKoinDefinition: KoinDefinition<ShareViewModel> = KoinDefinition(module, shareFactory)

    val previewTrainingBlock: (Scope.(ParametersHolder) -> PreviewTrainingViewModel) = previewTrainingViewModelFunction
    val previewTrainingQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val previewTrainingKind: Kind = Kind.Factory
    val previewTrainingList: List<KClass<*>> = emptyList()
    // As with every block, the primary type is the only lookup type, since the secondary list
    // passed here is empty.
    val previewTrainingDefinition: BeanDefinition<PreviewTrainingViewModel> = BeanDefinition(previewTrainingQualifier, PreviewTrainingViewModel::class, null, previewTrainingBlock, previewTrainingKind, previewTrainingList)
    val previewTrainingFactory: InstanceFactory<PreviewTrainingViewModel> = FactoryInstanceFactory(previewTrainingDefinition)
    module.indexPrimaryType(previewTrainingFactory)
    val previewTrainingKoinDefinition: KoinDefinition<PreviewTrainingViewModel> = KoinDefinition(module, previewTrainingFactory)

    val needOpenFramesBlock: (Scope.(ParametersHolder) -> NeedOpenFramesViewModel) = needOpenFramesViewModelFunction
    val needOpenFramesQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val needOpenFramesKind: Kind = Kind.Factory
    val needOpenFramesList: List<KClass<*>> = emptyList()
    val needOpenFramesDefinition: BeanDefinition<NeedOpenFramesViewModel> = BeanDefinition(needOpenFramesQualifier, NeedOpenFramesViewModel::class, null, needOpenFramesBlock, needOpenFramesKind, needOpenFramesList)
    val needOpenFramesFactory: InstanceFactory<NeedOpenFramesViewModel> = FactoryInstanceFactory(needOpenFramesDefinition)
    // Worked case: two lookups of NeedOpenFramesViewModel match this one key, reach
    // needOpenFramesFactory both times and get two instances.
    module.indexPrimaryType(needOpenFramesFactory)
    val needOpenFramesKoinDefinition: KoinDefinition<NeedOpenFramesViewModel> = KoinDefinition(module, needOpenFramesFactory)

    val saleRewardThanksBlock: (Scope.(ParametersHolder) -> SaleRewardThanksViewModel) = saleRewardThanksViewModelFunction
    val saleRewardThanksQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val saleRewardThanksKind: Kind = Kind.Factory
    val saleRewardThanksList: List<KClass<*>> = emptyList()
    // Definition qualifier is null and the scope is the root one, the same pattern as every other
    // block, so SaleRewardThanksViewModel is looked up by class alone.
    val saleRewardThanksDefinition: BeanDefinition<SaleRewardThanksViewModel> = BeanDefinition(saleRewardThanksQualifier, SaleRewardThanksViewModel::class, null, saleRewardThanksBlock, saleRewardThanksKind, saleRewardThanksList)
    val saleRewardThanksFactory: InstanceFactory<SaleRewardThanksViewModel> = FactoryInstanceFactory(saleRewardThanksDefinition)
    module.indexPrimaryType(saleRewardThanksFactory)
    val saleRewardThanksKoinDefinition: KoinDefinition<SaleRewardThanksViewModel> = KoinDefinition(module, saleRewardThanksFactory)

    val ratingBlock: (Scope.(ParametersHolder) -> RatingViewModel) = ratingViewModelFunction
    val ratingQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val ratingKind: Kind = Kind.Factory
    val ratingList: List<KClass<*>> = emptyList()
    val ratingDefinition: BeanDefinition<RatingViewModel> = BeanDefinition(ratingQualifier, RatingViewModel::class, null, ratingBlock, ratingKind, ratingList)
    val ratingFactory: InstanceFactory<RatingViewModel> = FactoryInstanceFactory(ratingDefinition)
    // Each block's locals live only inside invoke; the module's mapping keeps the factories once
    // this call returns.
    module.indexPrimaryType(ratingFactory)
    val ratingKoinDefinition: KoinDefinition<RatingViewModel> = KoinDefinition(module, ratingFactory)

    val newFramesThanksBlock: (Scope.(ParametersHolder) -> NewFramesThanksViewModel) = newFramesThanksViewModelFunction
    val newFramesThanksQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val newFramesThanksKind: Kind = Kind.Factory
    val newFramesThanksList: List<KClass<*>> = emptyList()
    // The type parameter on BeanDefinition comes from newFramesThanksBlock's return type, which
    // keeps the lambda and the declared definition type matched.
    val newFramesThanksDefinition: BeanDefinition<NewFramesThanksViewModel> = BeanDefinition(newFramesThanksQualifier, NewFramesThanksViewModel::class, null, newFramesThanksBlock, newFramesThanksKind, newFramesThanksList)
    val newFramesThanksFactory: InstanceFactory<NewFramesThanksViewModel> = FactoryInstanceFactory(newFramesThanksDefinition)
    module.indexPrimaryType(newFramesThanksFactory)
    val newFramesThanksKoinDefinition: KoinDefinition<NewFramesThanksViewModel> = KoinDefinition(module, newFramesThanksFactory)

    val tutorialStartBlock: (Scope.(ParametersHolder) -> TutorialStartViewModel) = tutorialStartViewModelFunction
    val tutorialStartQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val tutorialStartKind: Kind = Kind.Factory
    val tutorialStartList: List<KClass<*>> = emptyList()
    val tutorialStartDefinition: BeanDefinition<TutorialStartViewModel> = BeanDefinition(tutorialStartQualifier, TutorialStartViewModel::class, null, tutorialStartBlock, tutorialStartKind, tutorialStartList)
    val tutorialStartFactory: InstanceFactory<TutorialStartViewModel> = FactoryInstanceFactory(tutorialStartDefinition)
    // Entries are keyed independently, so adding or removing TutorialStartViewModel here does not
    // change how any other view model is found.
    module.indexPrimaryType(tutorialStartFactory)
    val tutorialStartKoinDefinition: KoinDefinition<TutorialStartViewModel> = KoinDefinition(module, tutorialStartFactory)

    val toolTutorialBlock: (Scope.(ParametersHolder) -> ToolTutorialViewModel) = toolTutorialViewModelFunction
    val toolTutorialQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val toolTutorialKind: Kind = Kind.Factory
    val toolTutorialList: List<KClass<*>> = emptyList()
    // Kind.Factory in the definition and FactoryInstanceFactory below agree for
    // ToolTutorialViewModel, as in every block.
    val toolTutorialDefinition: BeanDefinition<ToolTutorialViewModel> = BeanDefinition(toolTutorialQualifier, ToolTutorialViewModel::class, null, toolTutorialBlock, toolTutorialKind, toolTutorialList)
    val toolTutorialFactory: InstanceFactory<ToolTutorialViewModel> = FactoryInstanceFactory(toolTutorialDefinition)
    module.indexPrimaryType(toolTutorialFactory)
    val toolTutorialKoinDefinition: KoinDefinition<ToolTutorialViewModel> = KoinDefinition(module, toolTutorialFactory)

    val deleteBlock: (Scope.(ParametersHolder) -> DeleteViewModel) = deleteViewModelFunction
    val deleteQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
    val deleteKind: Kind = Kind.Factory
    val deleteList: List<KClass<*>> = emptyList()
    val deleteDefinition: BeanDefinition<DeleteViewModel> = BeanDefinition(deleteQualifier, DeleteViewModel::class, null, deleteBlock, deleteKind, deleteList)
    val deleteFactory: InstanceFactory<DeleteViewModel> = FactoryInstanceFactory(deleteDefinition)
    // Last entry written; once invoke returns, the module holds all 26 index entries, and none of
    // the view models has been built yet.
    module.indexPrimaryType(deleteFactory)
    val deleteKoinDefinition: KoinDefinition<DeleteViewModel> = KoinDefinition(module, deleteFactory)
  }
}
