/*
 * Labels for the two output formats; internal keeps them module-only.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject

internal const val MP4 = "MP4"
internal const val GIF = "GIF"
