/*
 * Builds a two-screen graph in code, with HOME as the start and ORDERS reached by the graph action
 * TO_ORDERS, and drives a NavigationHandler subclass whose lifecycle owner the tests move by hand.
 * The tests check that navigation waits until the owner is started, that listeners hear every
 * destination, and that back and up act on the controller's stack.
 */
package app.navigation2

import android.os.Looper
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationHandlerTest {

    /**
     * The navigator adds nothing of its own, so the base Navigator's navigate, which returns the
     * destination, moves the stack.
     */
    @Navigator.Name("test")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the tests can set the state directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Gives the tests access to navigateWhenStarted and navigateBack through the handler; the
     * controller is passed as a lambda, which the base constructor takes.
     */
    private class Handler(controller: NavController, owner: LifecycleOwner, dispatcher: OnBackPressedDispatcher) :
        NavigationHandler({ controller }, owner, dispatcher) {
        fun open(actionId: Int) = navController.navigateWhenStarted(actionId)
        fun back() = navigateBack()
    }

    private val controller = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ScreenNavigator())
        val screens = navigatorProvider.getNavigator<ScreenNavigator>("test")
        // The action is put on the graph rather than on a destination, so it can be taken from any
        // screen in the graph.
        graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 100
            addDestination(NavDestination(screens).apply { id = HOME })
            addDestination(NavDestination(screens).apply { id = ORDERS })
            setStartDestination(HOME)
            putAction(TO_ORDERS, NavAction(ORDERS))
        }
    }
    private val owner = Owner()
    private val dispatcher = OnBackPressedDispatcher()
    private val handler = Handler(controller, owner, dispatcher)

    @Test
    fun navigationWaitsForTheStartedScreenAndTellsTheListeners() {
        val seen = mutableListOf<Int>()
        handler.addListener(object : NavigationHandler.DestinationChangeListener {
            override fun onDestinationChanged(destinationId: Int) { seen += destinationId }
        })
        // CREATED is below STARTED, so the open request below is held back.
        owner.registry.currentState = Lifecycle.State.CREATED

        handler.open(TO_ORDERS)
        // Idling the main looper runs every posted message, which shows the navigation is waiting
        // on the lifecycle and not on a queued message.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HOME, controller.currentDestination?.id)

        owner.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ORDERS, controller.currentDestination?.id)
        // HOME is reported too, ahead of ORDERS, even though it was already current before the
        // listener was added.
        assertEquals(listOf(HOME, ORDERS), seen)
    }

    @Test
    fun backLeavesTheScreenOnceWithoutDispatchingToItsOwnCallback() {
        var handled = 0
        owner.registry.currentState = Lifecycle.State.STARTED
        // This callback would count presses sent through the dispatcher, so handled staying at
        // zero shows that back pops the controller directly.
        dispatcher.createOnBackPressedCallback(owner) { handled++ }
        handler.open(TO_ORDERS)
        shadowOf(Looper.getMainLooper()).idle()

        // back returns true here, having popped ORDERS to reach HOME.
        assertTrue(handler.back())
        assertEquals(HOME, controller.currentDestination?.id)
        assertEquals(0, handled)
    }

    @Test
    fun upOnTheFirstScreenLeavesItShown() {
        owner.registry.currentState = Lifecycle.State.STARTED
        // HOME is the only entry, so up has nothing to pop and the screen stays.
        handler.navigateUp()
        assertEquals(HOME, controller.currentDestination?.id)
    }

    /**
     * The values only need to differ from each other and from the graph id.
     */
    private companion object {
        const val HOME = 1
        const val ORDERS = 2
        const val TO_ORDERS = 3
    }
}
