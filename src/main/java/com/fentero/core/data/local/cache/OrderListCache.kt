/*
 * Stores an Outcome wrapping CartItems of Order and, as an Observable, notifies its weakly held
 * observers each time a value is set; peek returns the stored outcome through getOrNull.
 */
package com.fentero.core.data.local.cache

import app.core.error.Outcome
import app.navigation3.CartItems
import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry
import com.fentero.core.data.local.order.Order

class OrderListCache : ErrorableCache<@JvmSuppressWildcards CartItems<Order>>(), Observable {

    override val observers = WeakReferenceRegistry()

    override fun peek(): Outcome<CartItems<Order>>? = super.getOrNull()

    override fun set(value: Outcome<CartItems<Order>>) {
        // The value is stored before observers are notified, so an observer that peeks during
        // notification sees the new value.
        super.set(value)
        notifyObservers()
    }
}
