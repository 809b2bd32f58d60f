/*
 * Abstract view model contract exposing a nullable state flow, an effect shared flow, and typed
 * event and data objects.
 */
package com.dalvabex.stickmandrawanimation.shared.base

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseSEEDViewModel<State : BaseState, Effect : BaseEffect, Event : BaseEvent, out Data : BaseData> :
  BaseViewModel() {
  abstract val state: StateFlow<State>?
  abstract val effect: SharedFlow<Effect>
  abstract val event: Event
  abstract val data: Data
}
