/*
 * Base scheduling presenter; its PaymentTypeProvider interactor is lateinit, so it must be
 * assigned before any read.
 */
package app.cart.review

import app.core.mvp.StateHolder

abstract class BaseSchedulingPresenter : StateHolder<Any?>() {
	abstract fun onContinueClicked()
	abstract fun onClearClicked()
	lateinit var interactor: PaymentTypeProvider

	abstract fun onReloadState()
}
