/*
 * Checks Observable's own register, unregister and notify behavior on a minimal source that
 * supplies only a WeakReferenceRegistry and peek. Each Recorder writes name:value into one shared
 * list, so the list shows which observers heard which value.
 */
package app.navigation3

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableTest {

    /**
     * Source supplies only the registry and the current value; registering and notifying come from
     * Observable's own members.
     */
    private class Source : Observable {
        override val observers = WeakReferenceRegistry()
        var current: Any? = "first"
        override fun peek(): Any? = current
    }

    private class Recorder(private val name: String, private val events: MutableList<String>) : Observer {
        override fun onChanged(value: Any?) { events += "$name:$value" }
    }

    @Test
    fun registeringHandsOnTheCurrentValueUnlessSilentAndUnregisteredObserversHearNothing() {
        val events = mutableListOf<String>()
        val source = Source()
        val loud = Recorder("loud", events)
        val silent = Recorder("silent", events)
        val gone = Recorder("gone", events)
        source.registerObserver(loud)
        source.registerSilentObserver(silent)
        source.registerSilentObserver(gone)
        source.unregisterObserver(gone)
        source.current = "second"
        source.notifyObservers()
        // The first event is fixed, because loud hears the current value when it registers. The
        // rest are sorted, so the order in which the registry notifies its observers does not
        // matter.
        assertEquals(listOf("loud:first", "loud:second", "silent:second"), events.take(1) + events.drop(1).sorted())
    }
}
