/*
 * Shows at most one loading dialog on the given FragmentManager and can dismiss dialogs across the
 * whole fragment tree. showLoadingDialog and dismissLoadingDialog share the loadingShown flag, so
 * repeated shows add one dialog and a plain dismiss does nothing unless a show is tracked. Between
 * registerLoadingCallbacks and unregisterLoadingCallbacks, any LoadingDialogFragment that starts
 * while the flag is false is dismissed. navigateWhenStarted passes this controller's
 * lifecycleOwner to navigateDirectionsWhenStarted.
 */
package com.fentero.core.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation2.navigateDirectionsWhenStarted
import app.ui.showDialog
import kotlinx.coroutines.Job

abstract class AbstractLoadingDialogController(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner
) {
    private var loadingShown = false

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // A loading dialog that is not tracked as shown gets dismissed
            if (f is LoadingDialogFragment && !loadingShown) {
                // Passing true forces the tag lookup although loadingShown is false; the lookup
                // searches this controller's fragmentManager, not fm.
                dismissLoadingDialog(true)
            }
        }
    }

    fun NavController.navigateWhenStarted(
        directions: NavDirections,
        navOptions: NavOptions? = null
    ): Job {
        return this.navigateDirectionsWhenStarted(
            lifecycleOwner,
            directions,
            navOptions
        )
    }

    /**
     * Dismisses the loading dialog and every dialog in the fragment tree.
     */
    fun dismissAllDialogs() {
        dismissLoadingDialog(true)
        dismissDialogsRecursively(fragmentManager)
    }

    fun dismissDialogsRecursively(fm: FragmentManager) {
        // The list is copied first, so dismissals made during the walk do not change the
        // collection being iterated.
        fm.fragments.toList().forEach {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
            try {
                if (it.childFragmentManager.fragments.isNotEmpty()) {
                    dismissDialogsRecursively(it.childFragmentManager)
                }
            } catch (e: IllegalStateException) {
                // the fragment is not attached, so it has no child FragmentManager
            }
        }
    }

    fun showLoadingDialog() {
        if (!loadingShown) {
            // The tag is what dismissLoadingDialog later uses to find this dialog again.
            LoadingDialogFragment().showDialog(fragmentManager, LoadingDialogFragment.getLogTag())
            loadingShown = true
        }
    }

    fun registerLoadingCallbacks() {
        // Passing true also reports fragments held by nested child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    fun unregisterLoadingCallbacks() {
        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    fun dismissLoadingDialog(recursive: Boolean = false) {
        // With recursive true the dialog is looked up by tag and the flag is cleared even when no
        // show was tracked.
        if (loadingShown || recursive) {
            (fragmentManager.findFragmentByTag(LoadingDialogFragment.getLogTag()) as? DialogFragment)
                ?.dismissAllowingStateLoss()
            loadingShown = false
        }
    }
}
