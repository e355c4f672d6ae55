/*
 * Holds the latest account balance outcome, whether success or error, and notifies registered
 * observers each time a new outcome is stored, while peek only reads it.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.remote.account.AccountBalance

import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry

import app.core.error.Outcome

class AccountBalanceCache: ErrorableCache<AccountBalance>(), Observable {

  override val observers = WeakReferenceRegistry()

  override fun peek(): Outcome<AccountBalance>? = getOrNull()

  override fun set(value: Outcome<AccountBalance>) {
    super.set(value)
    notifyObservers()
  }
}
