/*
 * Supplies a View.OnClickListener whose click handler does nothing.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.view.View

// Intentionally empty.
internal class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
