/*
 * Holds the latest emergency message outcome, whether success or error, and notifies registered
 * observers each time a new outcome is stored, while peek only reads it.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.emergency.EmergencyMessage

import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry

import app.core.error.Outcome

class EmergencyMessageCache: ErrorableCache<EmergencyMessage>(), Observable {

    override val observers = WeakReferenceRegistry()

    override fun peek(): Outcome<EmergencyMessage>? = getOrNull()

    override fun set(value: Outcome<EmergencyMessage>) {
        super.set(value)
        notifyObservers()
    }
}
