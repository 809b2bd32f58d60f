/*
 * Declares a platform-dependent image type that each target must supply with an actual class.
 */
package com.dalvabex.stickmandrawanimation.image

expect class KMMImage
