/*
 * Defines the two output format names; MP4 is NewProjectState's default formatName.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newproject

const val MP4 = "MP4"
const val GIF = "GIF"
