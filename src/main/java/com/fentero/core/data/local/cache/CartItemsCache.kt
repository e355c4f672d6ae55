package com.fentero.core.data.local.cache

import app.navigation3.CartItems
import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry

import app.core.error.Outcome

internal class CartItemsCache: ErrorableCache<CartItems>(), Observable {

  override val observers = WeakReferenceRegistry()

  override fun peek(): Outcome<CartItems>? = getOrNull()

  /**
   * Stores first, then notifies, so observers calling peek() get the new value.
   */
  override fun set(value: Outcome<CartItems>) {
    super.set(value)
    notifyObservers()
  }
}
