package app.di

import app.state.CartListener
import app.state.CartStateStore
import app.state.Event
import coroutine.ScopedCoroutineOwnerFactory
import com.fentero.patient.BoundedWait
import dagger.internal.DoubleCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app-wide event store as AppComponent2 wires it: one store over a scoped coroutine owner
 * built by its constructor factory, serving published events to listeners on that scope (the main thread).
 */
@RunWith(RobolectricTestRunner::class)
class CartStateStoreFactoryTest {

    private data object Refreshed : Event

    private val storeProvider = DoubleCheck.provider(
        CartStateStoreFactory.create(CoroutineModule(), ScopedCoroutineOwnerFactory.create())
    )

    @Test
    fun publishedEventReachesListenerOfTheOneStore() {
        val store = storeProvider.get() as CartStateStore
        assertSame(store, storeProvider.get())

        // The collector hands the initial state on first, then each published event.
        val events = mutableListOf<Event>()
        val listener = CartListener { event -> events += event }
        store.addListener(listener)
        BoundedWait.until { events.isNotEmpty() }
        assertEquals(CartStateStore.None, events.first())

        store.publish(Refreshed)
        BoundedWait.until { Refreshed in events }
        assertEquals(Refreshed, events.last())
        store.removeListener(listener)
    }
}
