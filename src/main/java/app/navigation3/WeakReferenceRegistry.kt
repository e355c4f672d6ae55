/*
 * Keeps values only weakly reachable: every reference is registered with one queue, and each call
 * drains that queue to drop cleared entries, so getLiveValues returns only values still alive.
 */
package app.navigation3

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class WeakReferenceRegistry {

    private val refs = mutableSetOf<WeakReference<Any>>()
    private val queue = ReferenceQueue<Any>()

    fun addWeak(value: Any) {
        purgeCleared()
        refs += WeakReference(value, queue)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun purgeCleared() {
        while (true) {
            val ref = queue.poll() ?: break
            (refs as MutableCollection<Reference<out Any>>).remove(ref)
        }
    }

    fun getLiveValues(): List<Any> {
        purgeCleared()

        return refs.mapNotNull { ref ->
            ref.get()
        }
    }

    fun removeValue(value: Any) {
        purgeCleared()

        // Matches by identity, so an equal but distinct object stays.
        val toRemove = refs.filter { it.get() === value }
        refs.removeAll(toRemove)
    }
}
