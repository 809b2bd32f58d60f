/*
 * A zero-argument function that returns the fragment it was built with.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import androidx.fragment.app.Fragment

class SpecialViewModelDefault1(private val thisViewModel: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModel
}
