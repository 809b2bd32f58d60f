/*
 * Maps each tutorial state from a flow onto a view model state change or a one-shot UI effect.
 * None turns the settings tutorial flag off and OnShowSettingsTutorial turns it on. Three states
 * emit or trigger dialogs, and anything else shows the tool tutorial.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.tutorial.data.ToolTutorialState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ToolTutorialCollector(
    private val viewModel: DrawViewModel
) : FlowCollector<ToolTutorialState?> {
    override suspend fun emit(state: ToolTutorialState?) {
        // A null state matches no is branch, so it also falls through to the else branch.
        when (state) {
            is ToolTutorialState.None -> {
                viewModel._state.update { it.copy(isShowSettingsTutorial = false) }
            }
            is ToolTutorialState.OnShowSaleRewardDialog -> {
                viewModel._effect.emit(DrawEffect.OnShowSaleRewardDialog)
            }
            is ToolTutorialState.OnShowRepeatTutorial -> {
                viewModel._effect.emit(DrawEffect.OnShowRepeatTutorDialog)
            }
            is ToolTutorialState.OnShowNewStickerDialog -> {
                viewModel.onShowNewStickerDialog()
            }
            is ToolTutorialState.OnShowSettingsTutorial -> {
                viewModel._state.update { it.copy(isShowSettingsTutorial = true) }
            }
            else -> {
                // Any other state shows the tool tutorial after a short pause
                delay(500)
                // The delay suspends this emit for 500 ms, so a single collect handles no further
                // state until the effect is sent.
                viewModel._effect.emit(DrawEffect.OnShowToolTutorial)
            }
        }
    }
}
