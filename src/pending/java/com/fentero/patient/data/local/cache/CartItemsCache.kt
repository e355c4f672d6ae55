/*
 * Caches an Outcome holding an ItemList of CartItem, and acts as an Observable of that same
 * Outcome type. The observer list belongs to each instance, and every observer call is forwarded
 * with this cache to ObservableSupport. A silent registration is offered beside the normal one and
 * goes through a different ObservableSupport call.
 */
package com.fentero.patient.data.local.cache

import com.fentero.patient.data.remote.cart.CartItem
import m1.d.a.f.l as Outcome
import m1.d.d.e0.b.k1_2 as ObservableSupport
import m1.d.d.n0.n0 as ObserverList
import m1.d.d.n0.v as Observable
import m1.d.d.n0.w as Observer
import m1.d.d.n0.z as ItemList

/**
 * this cache stores cart data.
 */
class CartItemsCache : ErrorableCache<ItemList<CartItem>>(), Observable<Outcome<ItemList<CartItem>>> {

    override val observers: ObserverList<Observer<Outcome<ItemList<CartItem>>>> = ObserverList()

    override fun notifyObservers() {
        ObservableSupport.s(this)
    }

    override fun registerObserver(observer: Observer<Outcome<ItemList<CartItem>>>) {
        ObservableSupport.C(this, observer)
    }

    fun registerSilentObserver(observer: Observer<Outcome<ItemList<CartItem>>>) {
        ObservableSupport.D(this, observer)
    }

    override fun unregisterObserver(observer: Observer<Outcome<ItemList<CartItem>>>) {
        ObservableSupport.P(this, observer)
    }

    override fun peek(): Outcome<ItemList<CartItem>>? = getOrNull()

    /**
     * Storing must come before notifying, or observers would be told of a change the cache does
     * not yet hold.
     */
    override fun set(value: Outcome<ItemList<CartItem>>) {
        super.set(value)

        notifyObservers()
    }
}
