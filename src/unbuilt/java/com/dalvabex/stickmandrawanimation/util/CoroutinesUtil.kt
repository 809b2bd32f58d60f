package com.dalvabex.stickmandrawanimation.util

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    // Retry until the new value is swapped in
    while (true) {
        val prevValue = value
        if (compareAndSet(prevValue, function(prevValue))) return
    }
}
