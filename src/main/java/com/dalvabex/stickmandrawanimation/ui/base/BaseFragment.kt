/*
 * Base fragment that owns a ViewBinding for the lifetime of the view and offers guarded navigation
 * helpers. The binding is created in onCreateView from the subclass's getFragmentBinding and
 * cleared in onDestroyView. Both navigate overloads act only when the NavController is still on
 * the expected destination. This keeps a repeated tap from firing an action on a screen that has
 * already moved on. The NavDirections overload also rebuilds the navigation options from the
 * matching action.
 */
package com.dalvabex.stickmandrawanimation.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.dalvabex.stickmandrawanimation.ui.activity.BaseActivity

abstract class BaseFragment<Binding : ViewBinding> : Fragment() {

    /**
     * Readable by other code, but only subclasses can replace it; it is null outside the view
     * lifecycle.
     */
    var binding: Binding? = null
        protected set

    /**
     * Initialize ViewBinding layout
     */
    protected abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getFragmentBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    protected val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    protected fun navigate(currentDestinationId: Int, navDestination: Int) {
        val navController = findNavController()
        // Example: after a first tap moves to another screen, a second tap sees a different
        // current id and does nothing.
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(navDestination)
        }
    }

    protected fun navigate(currentDestinationId: Int, navDirections: NavDirections) {
        val navController = findNavController()

        if (navController.currentDestination?.id == currentDestinationId) {
            navController.apply {
                // Looks up the action on the current node; if the node, the action or its options
                // are missing, empty options are used.
                val builder = graph
                    .findNode(currentDestinationId)
                    ?.getAction(navDirections.actionId)
                    ?.navOptions
                    ?.let {
                        getNavOptionsBuilder(it)
                    }
                    ?: NavOptions.Builder()

                navigate(navDirections, builder.build())
            }
        }
    }

    /**
     * Copies only the single-top flag and the pop-up-to target and inclusiveness from the action's
     * options.
     */
    private fun getNavOptionsBuilder(navOptions: NavOptions): NavOptions.Builder =
        NavOptions.Builder()
            .setLaunchSingleTop(navOptions.shouldLaunchSingleTop())
            .setPopUpTo(navOptions.popUpToId, navOptions.isPopUpToInclusive())
}
