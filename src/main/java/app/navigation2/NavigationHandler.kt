package app.navigation2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

abstract class NavigationHandler(
        private val navControllerProvider: () -> NavController,
        private val lifecycleOwner: LifecycleOwner,
        private val onBackPressedDispatcher: OnBackPressedDispatcher
) {
    /**
     * The provider runs only on first access, so the controller need not exist at construction.
     * The listener is therefore registered exactly once, by which point destinationChangedListener
     * and listeners are initialized.
     */
    protected val navController: NavController by lazy {
        navControllerProvider().also { navController ->
            navController.addOnDestinationChangedListener(destinationChangedListener)
        }
    }

    /**
     * Forwards only the destination id to every registered listener.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        listeners.forEach {
            it.onDestinationChanged(destination.id)
        }
    }

    private val listeners = mutableSetOf<DestinationChangeListener>()

    /**
     * Add a [DestinationChangeListener].
     */
    fun addListener(listener: DestinationChangeListener): Boolean {
        // Backed by a set, so adding the same listener again changes nothing and returns false.
        return listeners.add(listener)
    }

    /**
     * Retrieves an arg from the current backstack entry (if present), returning a default value if not present.
     */
    fun <T> getResultOrDefault(key: String, defaultValue: T): T =
            navController.currentBackStackEntry?.savedStateHandle?.get<T>(key) ?: defaultValue

    /**
     * Leaves the current screen once: its own back callback (which calls this) is not dispatched to again.
     * The result is popBackStack's, which is false when nothing was popped.
     */
    open fun navigateBack() = navController.popBackStack()

    fun navigateUp() = navController.navigateUp()

    fun popBackStackTo(@IdRes destinationId: Int, shouldInclude: Boolean = false) =
            navController.popBackStack(destinationId, shouldInclude)

    /**
     * Defaults navOptions to NavOptionsFactory.defaultOptions(), while the top-level extension
     * defaults to null. Pass null explicitly for no options.
     */
    protected fun NavController.navigateWhenStarted(actionId: Int, bundle: Bundle? = null, navOptions: NavOptions? = NavOptionsFactory.defaultOptions(), navExtras: Navigator.Extras? = null) =
            this.navigateWhenStarted(lifecycleOwner, actionId, bundle, navOptions, navExtras)

    protected fun NavController.navigateWhenStarted(directions: NavDirections, navOptions: NavOptions? = NavOptionsFactory.defaultOptions(), navExtras: Navigator.Extras? = null) =
            this.navigateDirectionsWhenStarted(lifecycleOwner, directions, navOptions, navExtras)

    /**
     * Pass in the current block reference when calling dispatcher callback to set callback enabled to false if needed.
     */
    fun registerOnBackPressedCallback(owner: LifecycleOwner, callback: (OnBackPressedCallback) -> Unit) {
        // Tied to owner, so it is removed when owner is destroyed. The default 1000 ms repeat
        // guard applies.
        onBackPressedDispatcher.createOnBackPressedCallback(owner, onBackPressed = callback)
    }

    /**
     * Takes the current backstack entry value (read and removed).
     */
    fun removeSavedStateValue(key: String) =
            navController.currentBackStackEntry?.savedStateHandle?.remove<Any>(key)

    /**
     * Set current backstack entry value.
     */
    protected fun setSavedStateValue(key: String, value: Any?) {
        // Does nothing when there is no current back stack entry.
        navController.currentBackStackEntry?.savedStateHandle?.set(key, value)
    }

    interface DestinationChangeListener {
        fun onDestinationChanged(@IdRes destinationId: Int)
    }
}
