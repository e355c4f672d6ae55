/*
 * Wraps NavController navigation so it only runs when it makes sense. The plain entry points
 * delegate to the IfValid variants. Those look up the action on the current destination first and
 * then on the graph, and they skip navigation when the action is not found or leads to the
 * destination already shown. The WhenStarted variants launch a coroutine in the owner's
 * lifecycleScope that waits until the lifecycle is at least STARTED, then take the same checked
 * path; the launched Job is returned.
 */
package app.navigation2

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.launch

/**
 * Extensions on top of [NavController] and friends.
 *
 */

fun NavController.navigateToAction(
    @IdRes actionId: Int,
    args: Bundle?,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) = navigateToActionIfValid(actionId, args, navOptions, navExtras)

fun NavController.navigateToDirections(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) = navigateToDirectionsIfValid(directions, navOptions, navExtras)

fun NavController.hasBackStackEntry(@IdRes destinationId: Int): Boolean {
    return try {
        // getBackStackEntry throws when no entry with this id is on the back stack, so reaching
        // the next line means the entry exists.
        this.getBackStackEntry(destinationId)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Navigates once [lifecycleOwner] is at least started.
 */
fun NavController.navigateWhenStarted(
    lifecycleOwner: LifecycleOwner,
    @IdRes actionId: Int,
    args: Bundle?,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) = lifecycleOwner.lifecycleScope.launch {
    // If the lifecycle is destroyed before it reaches STARTED, the block never runs and nothing is
    // navigated.
    lifecycleOwner.withStarted {
        navigateToAction(actionId, args, navOptions, navExtras)
    }
}

fun NavController.navigateDirectionsWhenStarted(
    lifecycleOwner: LifecycleOwner,
    directions: NavDirections,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) = lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.withStarted {
        navigateToDirections(directions, navOptions, navExtras)
    }
}

/**
 * Navigates only if the action resolves and does not lead to the current destination.
 */
fun NavController.navigateToActionIfValid(
    @IdRes actionId: Int,
    args: Bundle?,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null) {
    // An action defined on the current destination wins over a graph action with the same id.
    val action =
        currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
    action?.let {
        // Example: the current destination is 5 and the action leads to 5, so nothing happens, and
        // a repeated call after a successful one does nothing. With no current destination the ids
        // never match, so navigation goes ahead.
        if (currentDestination?.id != action.destinationId) {
            navigate(actionId, args, navOptions, navExtras)
        }
    }
}

fun NavController.navigateToDirectionsIfValid(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null) {
    val action =
        currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
    action?.let {
        if (currentDestination?.id != action.destinationId) {
            navigate(directions.actionId, directions.arguments, navOptions, navExtras)
        }
    }
}
