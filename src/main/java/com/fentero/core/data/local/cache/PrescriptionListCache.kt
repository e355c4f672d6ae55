package com.fentero.core.data.local.cache

import observable.CacheComponent
import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry
import app.core.error.Outcome

class PrescriptionListCache: ErrorableCache<CacheComponent>(), Observable {

    override val observers = WeakReferenceRegistry()

    override fun peek(): Outcome? {
        return getOrNull()
    }

    /**
     * Observers are notified only after the value is stored, so peek returns the new outcome.
     */
    override fun set(value: Outcome) {
        super.set(value)
        notifyObservers()
    }
}
