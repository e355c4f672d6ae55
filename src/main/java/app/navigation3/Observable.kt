/*
 * Observer plumbing over a registry and a current value from peek. registerObserver hands the new
 * observer that value at once, registerSilentObserver does not, and notifyObservers sends it to
 * each entry getLiveValues returns.
 */
package app.navigation3

interface Observable {
    val observers: WeakReferenceRegistry
    fun peek(): Any?

    fun dispatchToObservers(o: Any?) {
        for (weakObserver in observers.getLiveValues() as List<Observer>) {
            weakObserver.onChanged(o)
        }
    }

    fun notifyObservers() {
        dispatchToObservers(peek())
    }

    fun registerObserver(observer: Observer) {
        observers.addWeak(observer)
        observer.onChanged(peek())
    }

    fun registerSilentObserver(observer: Observer) {
        observers.addWeak(observer)
    }

    fun unregisterObserver(observer: Observer) {
        observers.removeValue(observer)
    }
}
