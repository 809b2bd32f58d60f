package com.dalvabex.stickmandrawanimation.util

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    // Retry until the new value is swapped in
    while (!compareAndSet(value, function(value))) {
    }
}
