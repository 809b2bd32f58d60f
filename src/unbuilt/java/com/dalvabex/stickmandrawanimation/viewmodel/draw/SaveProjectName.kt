package com.dalvabex.stickmandrawanimation.viewmodel.draw

/**
 * Callable that always returns the fixed name "saveProject".
 */
internal object SaveProjectName : () -> String {
    override fun invoke() = "saveProject"
}
