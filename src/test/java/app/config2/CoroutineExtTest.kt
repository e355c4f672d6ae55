/*
 * Checks that awaitIo hands back a null result from its block as null.
 */
package app.config2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test

class CoroutineExtTest {

    @Test
    fun awaitIoHandsBackANullResult() {
        assertNull(runBlocking { awaitIo { null as String? } })
    }
}
