/*
 * Holds the latest cart items outcome, whether success or error, and notifies registered observers
 * each time a new outcome is stored, while peek only reads it.
 */
package com.fentero.core.data.local.cache

import app.navigation3.CartItems
import app.navigation3.Observable
import app.navigation3.WeakReferenceRegistry
import com.fentero.core.data.remote.cart.CartItem

import app.core.error.Outcome

class CartItemsCache: ErrorableCache<CartItems<CartItem>>(), Observable {

  override val observers = WeakReferenceRegistry()

  override fun peek(): Outcome<CartItems<CartItem>>? = getOrNull()

  override fun set(value: Outcome<CartItems<CartItem>>) {
    super.set(value)
    notifyObservers()
  }
}
