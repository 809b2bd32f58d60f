/*
 * Holds the navigation target as observable LiveData, starting at NONE. Destination lists the
 * screens and dialogs it can name, such as DRAW or DIALOG_CHOOSE_BG, plus BACK.
 */
package com.dalvabex.stickmandrawanimation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NavViewModel : ViewModel() {

    val destination: MutableLiveData<Destination> = MutableLiveData(Destination.NONE)


    enum class Destination {
        NONE,
        POLICY,
        POLICY_INFO,
        SALE,
        START,
        NEW_PROJECT,
        PREVIEW_TRAINING,
        DRAW,
        DRAW_TRAINING,
        PROJECT_SETTINGS,
        FPS_CHANGE,
        FORMAT_CHANGE,
        CREATE_MOVIE,
        SHARE_MOVIE,
        DIALOG_CHOOSE_BG,
        BACK
    }

}
