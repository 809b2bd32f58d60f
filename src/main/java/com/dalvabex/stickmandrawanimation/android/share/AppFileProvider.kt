/*
 * Inherits androidx FileProvider unchanged, exposing app files through content URIs.
 */
package com.dalvabex.stickmandrawanimation.android.share

import androidx.core.content.FileProvider

class AppFileProvider : FileProvider()
