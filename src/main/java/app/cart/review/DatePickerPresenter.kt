/*
 * Abstract presenter that drives a RefillView. Subclasses implement the handlers, which run in the
 * inherited DelegatingCoroutineScope, and reach their data through interactor.
 */
package app.cart.review

import app.coroutine.DelegatingCoroutineScope
import java.time.YearMonth

abstract class DatePickerPresenter : DelegatingCoroutineScope<RefillView>() {
	abstract fun onRefresh()
	abstract fun setMonthSelected()
	abstract fun onSecurityCodeChanged(year: Int?)
	abstract fun onSaveClicked()
	abstract fun onCardNumberFocusChanged(hasFocus: Boolean, cardNumber: String)
	abstract fun onCardNumberChanged(cardNumber: String)
	abstract fun onInfoClicked()
	/**
	 * yearMonth may be null, so every subclass must handle a cleared value.
	 */
	abstract fun onExpirationChanged(yearMonth: YearMonth?)
	abstract fun onAutoPayChanged(enabled: Boolean)
	abstract fun updatePaymentMethod()
	abstract fun onSaveRequested()
	abstract fun showExpiration()

	/**
	 * Must be set before use; an earlier read throws UninitializedPropertyAccessException.
	 */
	lateinit var interactor: RefillPaymentView
}
