package app.navigation3

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableTest {

    private class Holder(var value: String?) : Observable {
        override val observers = WeakReferenceRegistry()
        override fun peek() = value
    }

    private class Recorder : Observer<String?> {
        val seen = mutableListOf<String?>()
        override fun onChanged(value: String?) { seen += value }
    }

    @Test
    fun registeringDeliversTheCurrentValueUnlessSilentAndNotifyReachesOnlyRegisteredObservers() {
        val holder = Holder("first")
        val eager = Recorder()
        val silent = Recorder()
        val removed = Recorder()

        holder.registerObserver(eager)
        holder.registerSilentObserver(silent)
        holder.registerObserver(removed)
        holder.unregisterObserver(removed)
        holder.value = "second"
        holder.notifyObservers()

        assertEquals(listOf("first", "second"), eager.seen)
        assertEquals(listOf("second"), silent.seen)
        assertEquals(listOf("first"), removed.seen)
    }
}
