/*
 * Hands back the same fragment it was built with each time it is invoked.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import androidx.fragment.app.Fragment

class DrawFragmentSelfProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
