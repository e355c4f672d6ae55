package app.di

import dagger.internal.DoubleCheck
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app-wide scope as AppComponent2 wires it: a failed launch is handled by the module's
 * handler and neither cancels its siblings nor the scope.
 */
class CoroutineScopeFactoryTest {

    private val module = CoroutineScopeModule()

    private val scopeProvider = DoubleCheck.provider(
        CoroutineScopeFactory.create(module, DoubleCheck.provider(ExceptionHandlerFactory.create(module)))
    )

    @Test
    fun failedChildLeavesSiblingsAndScopeRunning() = runBlocking {
        val scope = scopeProvider.get()
        val sibling = CompletableDeferred<String>()

        scope.launch { throw IllegalStateException("boom") }.join()
        scope.launch { sibling.complete("done") }

        assertEquals("done", withTimeout(5_000) { sibling.await() })
        assertTrue(scope.isActive)
    }

}
