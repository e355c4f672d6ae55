/*
 * Drives a payment form: onSet copies the interactor's stored payment state into the view, and
 * each input callback validates its value with CardValidator and writes it back to the interactor.
 * Saving branches on whether a payment method is already stored: addCreditCard checks only
 * expiration and expirationYear, while submitPayment also checks the card number. Both send a
 * ResultCallback whose success, error and no-connection outcomes end in the dismissProgress
 * helpers or handlePaymentError. Each helper calls navigateNext before its follow-up view call.
 * Analytics go through esiAnalyticsTracker.
 */
package app.cart.review

import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.config2.awaitIo
import app.config2.launchMain
import app.core.error.ApiError
import app.navigation3.CardTypes
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode
import java.time.YearMonth
import payment.CreditCardIconMapper
import validation.CardValidator

class RefillPaymentPresenter(private val esiAnalyticsTracker: CheckoutActions) : DatePickerPresenter() {

	override fun onRefresh() {
		view?.onCancel()
	}

	/**
	 * Success path of submitPayment.
	 */
	fun dismissProgressAndRefresh() {
		view?.navigateNext()
		view?.clearSelection()
	}

	/**
	 * Success path of addCreditCard; same two view calls as dismissProgressAndRefresh.
	 */
	fun dismissProgressAndShowForm() {
		view?.navigateNext()
		view?.clearSelection()
	}

	/**
	 * No-connection path shared by addCreditCard and submitPayment.
	 */
	fun dismissProgressAndFinish() {
		view?.navigateNext()
		view?.showConfirmDialog()
	}

	override fun setMonthSelected() {
		view?.setMinMonth(interactor.expiration)
	}

	override fun onSet() {
		view?.showPaymentModes(interactor.paymentModes)

		// isSaveEnabled takes precedence; isCardValid is consulted only when saving is disabled.
		if (interactor.isSaveEnabled) {
			view?.onBackPressed()
		} else {
			if (interactor.isCardValid) {
				view?.hideLoading()
			} else {
				view?.hideDatePicker()
			}
		}

		val paymentMethod = interactor.paymentMethod
		if (paymentMethod != null) {
			view?.hideKeyboard()

			val creditCard = paymentMethod.creditCard
			if (creditCard != null) {
				view?.showTitle(creditCard.accountLast4Digits)
				val cardIconResId = CreditCardIconMapper.cardIconResId(creditCard.type)
				view?.showRetryCount(cardIconResId)
			}
		} else {
			// With no stored payment method, the icon comes from the brand detected in the typed
			// card number rather than a saved card type.
			view?.showMessage(interactor.cardNumber)
			val cardIconResId = CreditCardIconMapper.cardIconResIdForBrand(CardTypes.fromString(interactor.cardNumber))
			view?.showRetryCount(cardIconResId)
		}

		view?.showSelectedMonth(interactor.expiration)
		view?.setExpirationYear(interactor.expirationYear)
		view?.showPaymentMode(interactor.paymentMode)
	}

	override fun hideKeyboard() {
		esiAnalyticsTracker.trackPaymentScreenView()
	}

	/**
	 * Validation runs before storing, so an invalid value still reaches the interactor.
	 */
	override fun onSecurityCodeChanged(year: Int?) {
		validateCvv(year)
		interactor.setYear(year)
	}

	fun isPaymentChanged(): Boolean {
		val paymentMethod = interactor.paymentMethod

		// Without a stored method, any entered field or a mode other than STANDARD counts as a
		// change.
		if (paymentMethod == null) {
			return !interactor.cardNumber.isNullOrEmpty() || interactor.expiration != null
					|| interactor.expirationYear != null || interactor.paymentMode != PaymentMode.STANDARD
		}

		// Compares against the stored method; authorizationLimit is truncated, so a limit of
		// 150.75 matches expirationYear 150. A null creditCard matches only a null expiration.
		val creditCard = paymentMethod.creditCard
		return !(creditCard?.expiration == interactor.expiration
				&& paymentMethod.authorizationLimit.toInt() == interactor.expirationYear
				&& paymentMethod.mode == interactor.paymentMode)
	}

	/**
	 * Unchanged input calls onCancel instead of onSubmit.
	 */
	override fun onSaveClicked() {
		if (isPaymentChanged()) {
			view?.onSubmit()
		} else {
			view?.onCancel()
		}
	}

	fun hasSavedPaymentMethod(): Boolean {
		return interactor.paymentMethod != null
	}

	/**
	 * Validates and stores only when focus leaves the field; onCardNumberChanged stores every
	 * keystroke unvalidated but refreshes the card icon.
	 */
	override fun onCardNumberFocusChanged(hasFocus: Boolean, cardNumber: String) {
		if (!hasFocus) {
			validateCardNumber(cardNumber)
			interactor.setAccountNumber(cardNumber)
		}
	}

	override fun onCardNumberChanged(cardNumber: String) {
		view?.scrollToTop()
		view?.showSuccess()
		interactor.setAccountNumber(cardNumber)
		showCardType(cardNumber)
	}

	fun showCardType(cardNumber: String?) {
		val cardType = CardTypes.fromString(cardNumber)
		val cardResId = CreditCardIconMapper.cardIconResIdForBrand(cardType)
		view?.showRetryCount(cardResId)
	}

	override fun onInfoClicked() {
		if (interactor.paymentMode == PaymentMode.EXTENDED_PAY_PROGRAM) {
			view?.hideEmptyState()
		} else {
			view?.enableSubmit()
		}
	}

	/**
	 * A null month is still validated but not stored, so the previous expiration stays in the
	 * interactor.
	 */
	override fun onExpirationChanged(yearMonth: YearMonth?) {
		validateExpiration(yearMonth)

		if (yearMonth != null) {
			interactor.setExpiration(yearMonth)
			view?.showExpiration(yearMonth)
		}
	}

	override fun onAutoPayChanged(enabled: Boolean) {
		// Turning the switch off always yields STANDARD, even if the mode was
		// EXTENDED_PAY_PROGRAM.
		interactor.paymentMode = if (enabled) PaymentMode.AUTOPAY else PaymentMode.STANDARD
	}

	override fun updatePaymentMethod() {
		view?.showDatePicker()
		interactor.setListener(object : EmptyCallback() {
			override fun onSuccess() {
				view?.navigateNext()
				view?.onCancel()
			}

			override fun onError(error: ApiError) {
				view?.navigateNext()
				// Error code 6002 gets onRetry; every other code shows the generic error with 0
				// rather than the received code.
				if (error.errorCode == 6002) {
					view?.onRetry()
				} else {
					view?.showGenericError(0)
				}
			}

			override fun onNoConnection() {
				view?.navigateNext()
				view?.showConfirmDialog()
			}
		})
	}

	override fun onSaveRequested() {
		// A stored method means only expiration and expirationYear are re-entered, so the card
		// number is not checked.
		if (hasSavedPaymentMethod()) {
			addCreditCard()
		} else {
			submitPayment()
		}
	}

	override fun showExpiration() {
		view?.showLoading()
	}

	fun validateCardNumber(cardNumber: String?) {
		if (!CardValidator.isCardNumberValid(cardNumber)) {
			view?.clearInput()
		} else {
			view?.scrollToTop()
			cardNumber?.let { showCardType(it) }
		}
	}

	fun validateCvv(year: Int?) {
		if (!CardValidator.isCvvValid(year)) {
			view?.showEmptyState()
		} else {
			view?.disableSubmit()
		}
	}

	fun validateExpiration(cardExpirationMonth: YearMonth?) {
		// A null month is treated like a valid one and takes the showProgress branch.
		if (!CardValidator.isExpirationValid(cardExpirationMonth) && cardExpirationMonth != null) {
			view?.showPaymentTerms()
		} else {
			view?.showProgress()
		}
	}

	fun handlePaymentError(error: ApiError) {
		// Runs in launchMain so view updates happen there whichever thread the callback arrives
		// on; code 4018 gets its own view call, others pass the code through.
		launchMain {
			view?.navigateNext()
			if (error.errorCode == 4018) {
				view?.showTermsAccepted()
			} else {
				view?.showGenericError(error.errorCode)
			}
		}
	}

	fun addCreditCard() {
		// Runs synchronously, unlike submitPayment; view feedback is shown before the validity
		// check decides whether to send.
		validateExpirationAndCvv(interactor.expiration, interactor.expirationYear)

		if (CardValidator.isExpirationAndCvvValid(interactor.expiration, interactor.expirationYear)) {
			esiAnalyticsTracker.trackSavePaymentMethod()
			view?.showDatePicker()

			val resultCallback = object : ResultCallback<PaymentMethod>() {

				override fun onValue(result: PaymentMethod) {
					dismissProgressAndShowForm()
				}

				override fun onError(error: ApiError) {
					handlePaymentError(error)
				}

				override fun onNoConnection() {
					dismissProgressAndFinish()
				}
			}

			// The request is sent only when expirationYear is non-null, even after validation
			// passes.
			if (interactor.expirationYear != null) {
				interactor.showError(resultCallback)
			}
		}
	}

	fun validateExpirationAndCvv(expiration: YearMonth?, expirationYear: Int?) {
		validateExpiration(expiration)
		validateCvv(expirationYear)
	}

	fun validateFields(accountNumber: String?, expiration: YearMonth?, expirationYear: Int?) {
		validateCardNumber(accountNumber)
		validateExpiration(expiration)
		validateCvv(expirationYear)
	}

	fun submitPayment() {
		launchMain {
			validateFields(interactor.cardNumber, interactor.expiration, interactor.expirationYear)

			// Validation feedback is shown for all three fields first; only a fully valid form
			// proceeds.
			if (CardValidator.isFormValid(interactor.cardNumber, interactor.expiration, interactor.expirationYear)) {
				esiAnalyticsTracker.trackSavePaymentMethod()
				view?.showDatePicker()

				val resultCallback = object : ResultCallback<PaymentMethod>() {

					override fun onValue(result: PaymentMethod) {
						dismissProgressAndRefresh()
					}

					override fun onError(error: ApiError) {
						handlePaymentError(error)
					}

					override fun onNoConnection() {
						dismissProgressAndFinish()
					}
				}

				// Submission is skipped when expirationYear is null; the call itself is wrapped in
				// awaitIo inside the launchMain block.
				interactor.expirationYear?.let {
					awaitIo {
						interactor.submitPayment(resultCallback)
					}
				}
			}
		}
	}
}
