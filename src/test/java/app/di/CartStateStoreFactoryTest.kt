package app.di

import app.state.CartListener
import app.state.CartStateStore
import app.state.Event
import coroutine.ScopedCoroutineOwnerFactory
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The app-wide event store as AppComponent2 wires it: one store over a scoped coroutine owner
 * built by its constructor factory, serving published events to listeners on that scope.
 */
class CartStateStoreFactoryTest {

    private data object Refreshed : Event

    private val storeProvider = DoubleCheck.provider(
        CartStateStoreFactory.create(CoroutineModule(), ScopedCoroutineOwnerFactory.create())
    )

    @Test
    fun publishedEventReachesListenerOfTheOneStore() = runBlocking {
        val store = storeProvider.get() as CartStateStore
        assertSame(store, storeProvider.get())

        val first = CompletableDeferred<Event>()
        val received = CompletableDeferred<Event>()
        val listener = CartListener { event ->
            // The collector may also hand the initial state on; only a published event completes.
            if (!first.isCompleted) first.complete(event) else if (event != CartStateStore.None) received.complete(event)
        }
        store.addListener(listener)
        assertEquals(CartStateStore.None, first.await())

        store.publish(Refreshed)
        assertEquals(Refreshed, withTimeout(5_000) { received.await() })
        store.removeListener(listener)
    }
}
