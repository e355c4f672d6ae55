/*
 * Checks that each StateHolder update starts from the latest value and that
 * StateHolderList.resetAll puts every listed holder back to the value it was built with.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test

class StateHolderTest {

    @Test
    fun updatesBuildOnTheCurrentStateAndResetAllReturnsEveryHolderToItsStart() {
        val count = StateHolder(0)
        val name = StateHolder("start")
        count.update { it + 1 }
        count.update { it + 1 }
        name.update { "$it-changed" }
        assertEquals(2, count.asStateFlow().value)
        assertEquals("start-changed", name.state.value)
        StateHolderList(listOf(count, name)).resetAll()
        assertEquals(listOf<Any>(0, "start"), listOf(count.state.value, name.state.value))
    }
}
