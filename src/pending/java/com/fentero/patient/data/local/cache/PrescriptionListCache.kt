/*
 * A prescription list cache that is also observable. set stores the value through the superclass
 * and then calls notifyObservers, while peek returns the current value through getOrNull.
 */
package com.fentero.patient.data.local.cache

import com.fentero.patient.data.local.prescription.Prescription
import m1.d.a.f.l
import m1.d.d.e0.b.k1_2
import m1.d.d.n0.n0
import m1.d.d.n0.v
import m1.d.d.n0.w
import m1.d.d.n0.z

class PrescriptionListCache : ErrorableCache<z<Prescription>>(), v<l<z<Prescription>>> {

    override val observers : n0<w<l<z<Prescription>>>> = n0()

    override fun notifyObservers() = k1_2.s(this)
    override fun registerObserver(observer: w<l<z<Prescription>>>) {k1_2.C(this, observer)}
    fun registerSilentObserver(observer: w<l<z<Prescription>>>) {
        k1_2.D(this, observer)
    }
    override fun unregisterObserver(observer: w<l<z<Prescription>>>) {k1_2.P(this, observer)}

    override fun peek(): l<z<Prescription>>? = getOrNull()

    override fun set(value: l<z<Prescription>>) {
        super.set(value)
        // This runs after super.set returns, so observers are notified only once the value has
        // been stored.
        notifyObservers()
    }
}
