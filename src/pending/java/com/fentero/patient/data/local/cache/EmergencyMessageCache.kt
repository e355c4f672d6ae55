/*
 * Caches an Outcome of EmergencyMessage and is observable for the same Outcome type. Each instance
 * owns its own observer list. Registering, silently registering, unregistering and notifying all
 * forward this cache to ObservableSupport. peek reads the cached Outcome through getOrNull, and
 * set calls notifyObservers only after the parent cache has stored the value.
 */
package com.fentero.patient.data.local.cache

import com.fentero.patient.data.local.emergency.EmergencyMessage
import m1.d.a.f.l as Outcome
import m1.d.d.e0.b.k1_2 as ObservableSupport
import m1.d.d.n0.n0 as ObserverList
import m1.d.d.n0.v as Observable
import m1.d.d.n0.w as Observer

class EmergencyMessageCache : ErrorableCache<EmergencyMessage>(), Observable<Outcome<EmergencyMessage>> {

    override val observers: ObserverList<Observer<Outcome<EmergencyMessage>>> = ObserverList()

    override fun notifyObservers() {
        ObservableSupport.s(this)
    }

    override fun registerObserver(observer: Observer<Outcome<EmergencyMessage>>) {
        ObservableSupport.C(this, observer)
    }

    fun registerSilentObserver(observer: Observer<Outcome<EmergencyMessage>>) {
        ObservableSupport.D(this, observer)
    }

    override fun unregisterObserver(observer: Observer<Outcome<EmergencyMessage>>) {
        ObservableSupport.P(this, observer)
    }

    override fun peek(): Outcome<EmergencyMessage>? = getOrNull()

    override fun set(value: Outcome<EmergencyMessage>) {
        super.set(value)

        notifyObservers()
    }
}
