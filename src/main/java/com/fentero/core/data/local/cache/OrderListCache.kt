package com.fentero.core.data.local.cache

import app.core.error.Outcome
import app.navigation3.CartItems
import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry

/**
 * A cache that also notifies its observers whenever a new outcome is stored.
 */
class OrderListCache : ErrorableCache<@JvmSuppressWildcards CartItems>(), Observable {

    override val observers = WeakReferenceRegistry()

    override fun peek(): Outcome? = super.getOrNull()

    /**
     * The value is stored before observers are notified, so a peek() from a callback sees it.
     */
    override fun set(value: Outcome) {
        super.set(value)
        notifyObservers()
    }
}
