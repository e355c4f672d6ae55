/*
 * Base state holder; interactor must be assigned before its first read, or lateinit throws.
 */
package app.cart.paymentsummary

import app.core.mvp.StateHolder

abstract class InteractorHolder: StateHolder<Any?>() {

    lateinit var interactor: CartSummary
}
