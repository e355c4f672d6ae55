/*
 * Declares the screen callbacks a presenter must implement, plus an interactor that must be
 * assigned before any callback reads it.
 */
package app.cart.review

import app.coroutine.DelegatingCoroutineScope

abstract class BaseInteractorPresenter<V> : DelegatingCoroutineScope<V>() {

	abstract fun onCreate()
	abstract fun onSubmit()
	abstract fun onCancel()
	abstract fun onCodeEntered(code: String)
	abstract fun onEditClicked()
	abstract fun onContinueClicked()
	abstract fun onRetry()
	abstract fun onRefresh()
	lateinit var interactor: OrderDataSource
}
