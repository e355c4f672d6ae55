/*
 * Keeps the prescription list outcome in an ErrorableCache and tells registered observers each
 * time set stores a new outcome, while peek hands back the stored outcome or null through
 * getOrNull.
 */
package com.fentero.core.data.local.cache

import app.navigation3.CartItems
import com.fentero.core.data.local.prescription.Prescription
import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry
import app.core.error.Outcome

class PrescriptionListCache: ErrorableCache<CartItems<Prescription>>(), Observable {

    override val observers = WeakReferenceRegistry()

    override fun peek(): Outcome<CartItems<Prescription>>? {
        return getOrNull()
    }

    override fun set(value: Outcome<CartItems<Prescription>>) {
        super.set(value)
        // Runs after super.set, so observers read the new value.
        notifyObservers()
    }
}
