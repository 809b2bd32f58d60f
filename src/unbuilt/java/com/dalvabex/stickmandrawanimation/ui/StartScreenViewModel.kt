/*
 * Holds an observable training-mode flag for the start screen, false by default.
 */
package com.dalvabex.stickmandrawanimation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StartScreenViewModel : ViewModel() {

    val isTrainingMode = MutableLiveData<Boolean>(false)

}
