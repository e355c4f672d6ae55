/*
 * Records the hooks StateHolder calls as a view is attached, set and detached. The expected list
 * shows hideKeyboard before each attach or set, onSet with the new view, and onSameValue when the
 * same view is attached again. It also shows onClear with the old view before it is replaced, and
 * a final onClear without hideKeyboard on detach.
 */
package app.core.mvp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StateHolderTest {

    private class Recorder : StateHolder<String>() {
        val events = mutableListOf<String>()
        override fun hideKeyboard() { events += "hideKeyboard" }
        override fun onSet() { events += "set:$view" }
        override fun onClear() { events += "clear:${getView()}" }
        override fun onSameValue() { events += "same" }
    }

    @Test
    fun attachingReplacesTheViewAndDetachingClearsIt() {
        val holder = Recorder()
        holder.attachView("a")
        holder.attach("a")
        holder.set("b")
        holder.detachView()
        holder.detach()
        // The second detach adds nothing, because detachView already cleared the view.
        assertEquals(
            listOf(
                "hideKeyboard", "set:a",
                "hideKeyboard", "same",
                "hideKeyboard", "clear:a", "set:b",
                "clear:b"
            ),
            holder.events
        )
        // enableEditing returns null in this holder.
        assertNull(holder.enableEditing())
    }
}
