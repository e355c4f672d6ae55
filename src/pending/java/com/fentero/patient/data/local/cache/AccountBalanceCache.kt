/*
 * Caches an Outcome of AccountBalance and lets observers register to hear when it changes. Each
 * instance keeps its own observer list. The register, unregister and notify calls each pass this
 * cache to ObservableSupport. set stores the value through the parent cache first and only then
 * notifies, so observers run after the new value is held.
 */
package com.fentero.patient.data.local.cache

import com.fentero.patient.data.remote.account.AccountBalance
import m1.d.a.f.l as Outcome
import m1.d.d.e0.b.k1_2 as ObservableSupport
import m1.d.d.n0.n0 as ObserverList
import m1.d.d.n0.v as Observable
import m1.d.d.n0.w as Observer

class AccountBalanceCache : ErrorableCache<AccountBalance>(), Observable<Outcome<AccountBalance>> {

    override val observers: ObserverList<Observer<Outcome<AccountBalance>>> = ObserverList()

    override fun notifyObservers() {
        ObservableSupport.s(this)
    }

    override fun registerObserver(observer: Observer<Outcome<AccountBalance>>) {
        ObservableSupport.C(this, observer)
    }

    fun registerSilentObserver(observer: Observer<Outcome<AccountBalance>>) {
        ObservableSupport.D(this, observer)
    }

    override fun unregisterObserver(observer: Observer<Outcome<AccountBalance>>) {
        ObservableSupport.P(this, observer)
    }

    override fun peek(): Outcome<AccountBalance>? = getOrNull()

    override fun set(value: Outcome<AccountBalance>) {
        super.set(value)

        notifyObservers()
    }
}
