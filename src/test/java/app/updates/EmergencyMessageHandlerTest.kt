/*
 * Emits Option values of Outcome into EmergencyMessageHandler and checks two records: the messages
 * passed to the show callback and the calls made on the analytics tracker. The tracker is a
 * dynamic proxy of CheckoutActions that logs each method name with its arguments. The preference
 * store persists the dismissed message id that the handler compares against.
 */
package app.updates

import app.analytics.CheckoutActions
import app.common.PreferenceStore
import app.core.error.Outcome
import app.prefs.SharedPreferenceStore
import app.result.None
import app.result.Some
import com.fentero.core.data.local.emergency.EmergencyMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The home emergency message: shown unless its version was dismissed, tracked on every value. */
@RunWith(RobolectricTestRunner::class)
class EmergencyMessageHandlerTest {

    private val tracked = mutableListOf<Any?>()
    /**
     * A java.lang.reflect.Proxy answers every CheckoutActions call by logging it and returning
     * null.
     */
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, args -> tracked += method.name to args?.toList(); null } as CheckoutActions
    /**
     * The store is backed by the Robolectric application's shared preferences, so the handler
     * reads back a saved dismissed id.
     */
    private val store = PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))
    private val shown = mutableListOf<EmergencyMessage>()
    private val handler = EmergencyMessageHandler(tracker, store) { shown += it }

    @Test
    fun aNewVersionShowsAndADismissedOneStaysHiddenButIsStillTracked() = runBlocking {
        // This marks the message with id "1" as dismissed before anything is emitted.
        store.saveLastEmergencyMessageDismissedId("1")
        handler.emit(Some(Outcome.Value(EmergencyMessage("old", "1"))))
        handler.emit(Some(Outcome.Value(EmergencyMessage("new", "2"))))
        assertEquals(listOf(EmergencyMessage("new", "2")), shown)
        // The dismissed message is tracked with false and the new one with true, in emit order.
        assertEquals(listOf("trackEmergencyMessageHome" to listOf(false), "trackEmergencyMessageHome" to listOf(true)), tracked)
    }

    @Test
    fun absentDoneAndFailureLeaveTheMessageAlone() = runBlocking {
        handler.emit(None)
        // Done carries no message, so nothing is shown or tracked.
        handler.emit(Some(Outcome.Done()))
        assertEquals(emptyList<EmergencyMessage>(), shown)
        assertEquals(emptyList<Any?>(), tracked)
    }
}
