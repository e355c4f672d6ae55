/*
 * Checks that a CartStateStore hands each new listener the current event, then only events that
 * differ from the last one, while its logging callback sees every publish. The unconfined
 * dispatcher runs delivery inside each publish call, so the lists can be checked straight after.
 */
package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test

class CartStateStoreTest {
    private data class Named(val name: String) : Event

    @Test
    fun newListenerGetsTheCurrentEventAndEqualEventsArriveOnce() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val logged = mutableListOf<String>()
        val store = CartStateStore(scope) { logged += it }
        val received = mutableListOf<Event>()
        val listener = CartListener { received += it }

        store.addListener(listener)
        store.publish(Named("a"))
        store.publish(Named("a"))
        store.publish(Named("b"))
        store.removeListener(listener)
        store.publish(Named("c"))

        // The listener gets None first, which is the store's starting event handed over by
        // addListener, then a, then b; c never arrives because the listener was removed first.
        assertEquals(listOf(CartStateStore.None, Named("a"), Named("b")), received.distinct())
        // distinct() alone would hide a repeat, so this count proves the second equal publish was
        // dropped.
        assertEquals(1, received.count { it == Named("a") })
        // The logger, unlike the listener, records the duplicate and the publish made after
        // removal.
        assertEquals(listOf("Named(name=a)", "Named(name=a)", "Named(name=b)", "Named(name=c)"), logged)
        scope.cancel()
    }
}
