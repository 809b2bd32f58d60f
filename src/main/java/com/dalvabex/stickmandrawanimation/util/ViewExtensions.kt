package com.dalvabex.stickmandrawanimation.util

import androidx.fragment.app.Fragment

/**
 * Tags are checked in the order given. A fragment that is found but not added is skipped. Returns
 * null if no tag matches.
 */
fun Fragment.activeFragment(vararg tag: String): Fragment? {
    tag.forEach { currentTag ->
        val fragment = childFragmentManager.findFragmentByTag(currentTag)
        if (fragment != null && fragment.isAdded) {
            return fragment
        }
    }

    return null
}
