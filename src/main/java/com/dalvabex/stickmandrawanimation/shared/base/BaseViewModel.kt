package com.dalvabex.stickmandrawanimation.shared.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as androidViewModelScope

/**
 * The shared view models' base: an androidx ViewModel whose scope is cancelled when it is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    val viewModelScope: CoroutineScope
        get() = androidViewModelScope
}
