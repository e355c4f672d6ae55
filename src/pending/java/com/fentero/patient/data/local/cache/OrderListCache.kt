/*
 * Caches an Outcome holding an ItemList of Order and makes it observable. Each instance owns a
 * fresh observer list, and the observer methods forward this cache to ObservableSupport. peek
 * exposes the cached Outcome through getOrNull.
 */
package com.fentero.patient.data.local.cache

import com.fentero.patient.data.local.order.Order
import m1.d.a.f.l as Outcome
import m1.d.d.e0.b.k1_2 as ObservableSupport
import m1.d.d.n0.n0 as ObserverList
import m1.d.d.n0.v as Observable
import m1.d.d.n0.w as Observer
import m1.d.d.n0.z as ItemList

/**
 * use this to cache order information under the order list
 */
class OrderListCache : ErrorableCache<ItemList<Order>>(), Observable<Outcome<ItemList<Order>>> {

    override val observers: ObserverList<Observer<Outcome<ItemList<Order>>>> = ObserverList()

    override fun notifyObservers() {
        ObservableSupport.s(this)
    }

    override fun registerObserver(observer: Observer<Outcome<ItemList<Order>>>) {
        ObservableSupport.C(this, observer)
    }

    fun registerSilentObserver(observer: Observer<Outcome<ItemList<Order>>>) {
        ObservableSupport.D(this, observer)
    }

    override fun unregisterObserver(observer: Observer<Outcome<ItemList<Order>>>) {
        ObservableSupport.P(this, observer)
    }

    override fun peek(): Outcome<ItemList<Order>>? = getOrNull()

    /**
     * The parent set runs first, so the new Outcome is stored before any observer is notified;
     * reversing the two steps would notify observers before the cache holds the change.
     */
    override fun set(value: Outcome<ItemList<Order>>) {
        super.set(value)

        notifyObservers()
    }
}
