/*
 * Holds ColorPickerDialog's state across configuration changes: the current and old colors, two
 * display flags, and ten recent colors read from the app's SharedPreferences helper, falling back
 * to preset colors.
 */
package com.dalvabex.stickmandrawanimation.colorpicker

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences

class ColorPickerViewModel: ViewModel() {
    var oldColor = Color.BLACK
    var color = MutableLiveData(Color.BLACK)
    val showAlpha = MutableLiveData(false)
    val showOldColor = MutableLiveData(false)
    /**
     * Slot i is read from key "last_colors" plus i, with presetColor(i) as default, so a first run
     * shows ten presets.
     */
    private val lastColors = MutableLiveData<List<Int>> (
        List(10) { index ->
            val key = "last_colors$index"
            val defaultColor = presetColor(index)
            return@List SharedPreferences.take(key, defaultColor)
        }
    )

    /**
     * Positions outside 0 to 9 give white.
     */
    private fun presetColor(position: Int): Int {
        return when (position) {
            0 -> Color.BLACK
            1 -> Color.BLUE
            2 -> Color.CYAN
            3 -> Color.GRAY
            4 -> Color.GREEN
            5 -> Color.MAGENTA
            6 -> Color.RED
            7 -> Color.WHITE
            8 -> Color.YELLOW
            9 -> Color.DKGRAY
            else -> Color.WHITE
        }
    }

    /**
     * The length stays the same: [A…J] plus K gives [K, A…I]. Duplicates are kept, and the list is
     * saved before it is published.
     */
    fun addLastColor(color: Int) {
        lastColors.value?.run {
            val list = this.dropLast(1).toMutableList()
            list.add(0, color) //add color to first position
            SharedPreferences.saveLastColors(list)
            lastColors.value = list
        }
    }

    /**
     * Returns an empty list when the LiveData holds null.
     */
    fun getLastColors(): List<Int> = lastColors.value ?: listOf()
}
