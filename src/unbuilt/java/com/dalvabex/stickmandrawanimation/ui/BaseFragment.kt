/*
 * Base fragment giving subclasses four shared ViewModels scoped to the host activity, so sibling
 * fragments share the same instances.
 */
package com.dalvabex.stickmandrawanimation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dalvabex.stickmandrawanimation.AppViewModel
import com.dalvabex.stickmandrawanimation.advertisement.AdvertisementViewModel
import com.dalvabex.stickmandrawanimation.repository.project.ProjectsViewModel

/**
 * The layout id goes to Fragment's constructor, which inflates it in onCreateView.
 */
open class BaseFragment(resLayout: Int) : Fragment(resLayout) {
    /**
     * These delegates are lazy; read them only once the fragment is attached, not during
     * construction.
     */
    protected val advertisementViewModel: AdvertisementViewModel by activityViewModels()
    protected val appViewModel: AppViewModel by activityViewModels()
    protected val navViewModel: NavViewModel by activityViewModels()
    protected val projectsViewModel: ProjectsViewModel by activityViewModels()
}
