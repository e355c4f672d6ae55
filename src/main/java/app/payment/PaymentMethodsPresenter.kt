package app.payment

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import config.AppConfig
import app.config2.launchMain
import app.core.error.CallResult

/**
 * Turns the interactor's payment state into view calls and records analytics for user actions;
 * every view call uses ?., so a missing view skips the call without failing.
 */
class PaymentMethodsPresenter(
        private val analyticsTracker: CheckoutActions,
        private val appFeatureFlags: FeatureFlags
) : PaymentMethodViewModel() {

    companion object {
        /**
         * Its status is UNKNOWN, so passing it to iraFlowListener always takes the else branch and
         * shows the empty state.
         */
        private val EMPTY_ENROLLMENT = IraEnrollment(IraEnrollment.DelegationStatus.UNKNOWN, "", false)
    }

    /**
     * Reads the interactor's current snapshot and drives the view through it in a fixed order;
     * with no view attached, only the flag check and the enrollment observation still have an
     * effect.
     */
    override fun onSet() {
        val paymentMethods = paymentMethodsInteractor.paymentMethods
        view?.showPaymentMethods(paymentMethods)

        // Example: four or more credit cards show the delete dialog, and three or fewer show the
        // add option.
        if (paymentMethods.filter { it.isCreditCard() }.size >= 4) {
            view?.showDeleteDialog()
        } else {
            view?.showAddPaymentMethod()
        }

        // Only e-checks are counted here, so two e-checks take the error branch whatever the card
        // count.
        if (paymentMethods.filter { it.isEcheck() }.size >= 2) {
            view?.showError()
        } else {
            view?.getViewType()
        }

        val selectedPaymentMethod = paymentMethodsInteractor.paymentMethod
        if (selectedPaymentMethod != null) {
            // A method without a credit card, such as a bank account, counts as not expired and
            // takes the refreshList branch.
            val hasExpired = selectedPaymentMethod.creditCard?.hasExpired ?: false
            view?.showPaymentMethod(selectedPaymentMethod)
            if (!hasExpired) {
                view?.refreshList()
            } else {
                view?.showDefaultPaymentMethod()
            }
        } else {
            view?.showDefaultPaymentMethod()
        }

        view?.showSavingsCards(paymentMethodsInteractor.savingsCards)

        view?.showRetry()

        // This hideLoading runs before the flag block below, so with the flag on the loading
        // indicator is shown again right after.
        when (paymentMethodsInteractor.paymentMethodType) {
            ChoosePaymentMethodType.CHOOSE_PAYMENT -> view?.showConfirmation()
            ChoosePaymentMethodType.MANAGE_PAYMENT_METHODS -> {
                view?.hideLoading()
                view?.navigateBack()
            }
        }
        if (appFeatureFlags.isM3HubEnabled()) {
            view?.showLoading()
            observeIraEnrollment()
        }
    }

    private fun observeIraEnrollment() {
        // Collected on the main thread, since each outcome goes to the view.
        launchMain {
            // Both fallbacks reset to the empty enrollment
            paymentMethodsInteractor.composeSelector(
                action = ::iraFlowListener,
                preAction = {
                    iraFlowListener(EMPTY_ENROLLMENT)
                },
                errorAction = {
                    iraFlowListener(EMPTY_ENROLLMENT)
                }
            )
        }
    }

    /**
     * Every enrollment outcome passes through here, including the two fallbacks. The interactor is
     * updated before the view reacts, and hideLoading runs for every status, which ends the
     * loading shown in onSet.
     */
    private fun iraFlowListener(enrollment: IraEnrollment) {
        paymentMethodsInteractor.onIraEnrollmentChanged(enrollment)
        // Any status other than these two, including UNKNOWN from both fallbacks, shows the empty
        // state.
        when (enrollment.delegationStatus) {
            IraEnrollment.DelegationStatus.CLIENT_ENROLLED -> view?.openAddScreen()
            // Refreshing is set to the opposite of busy.
            IraEnrollment.DelegationStatus.FULL_ENROLLED -> view?.setRefreshing(!busy)
            else -> view?.showEmptyState()
        }

        view?.hideLoading()
    }

    /**
     * Left empty, so calling the presenter's hideKeyboard does nothing; the other methods call the
     * view's hideKeyboard directly.
     */
    override fun hideKeyboard() {}

    override fun onPause() {
        analyticsTracker.trackDismiss()
    }

    /**
     * This method and onAddCreditCardClick log the same generic tap and pass the same two
     * interactor flags, each to a different view method.
     */
    override fun loadPaymentMethods() {
        analyticsTracker.trackTap()
        view?.setButtonsEnabled(paymentMethodsInteractor.isIraEnrollmentRequired, paymentMethodsInteractor.isEditable)
    }

    override fun onAddCreditCardClick() {
        analyticsTracker.trackTap()
        view?.setSavingsVisibility(paymentMethodsInteractor.isIraEnrollmentRequired, paymentMethodsInteractor.isEditable)
    }

    override fun onAddCheckingClick() {
        analyticsTracker.trackAddCheckingTap()
        view?.showNoNetwork()
    }

    /**
     * The form is reset only when a choice is still pending (see hasPendingPaymentSelection);
     * otherwise only the keyboard is hidden.
     */
    override fun resetForm() {
        if (hasPendingPaymentSelection()) {
            view?.resetForm()
        } else {
            view?.hideKeyboard()
        }
    }

    override fun onDoneClick() {
        paymentMethodsInteractor.refresh()
        view?.hideKeyboard()
    }

    /**
     * The selection is stored in the interactor before the view is updated, so the view sees the
     * new selection.
     */
    override fun onEditPaymentMethod(paymentMethod: PaymentMethod) {
        analyticsTracker.trackPaymentMethodSelected()
        paymentMethodsInteractor.onPaymentMethodSelected(paymentMethod)
        // Credit cards go to updatePaymentMethod, and every other method goes to
        // showPaymentMethodDetails with the same two flags.
        if (paymentMethod.isCreditCard()) {
            view?.updatePaymentMethod(paymentMethod, paymentMethodsInteractor.isBankAccountSelectable, paymentMethodsInteractor.isCardSelectable)
        } else {
            view?.showPaymentMethodDetails(paymentMethod, paymentMethodsInteractor.isBankAccountSelectable, paymentMethodsInteractor.isCardSelectable)
        }
    }

    override fun onEditDraveRio(draveRio: DraveRio) {
        view?.showDraveRio(draveRio)
    }

    /**
     * The refresh is tracked before the load starts, so it is counted even when the load fails.
     */
    override fun refreshList() {
        launchMain {
            analyticsTracker.trackRefresh()
            view?.showLoading()
            // Every result branch calls hideLoading, so the loading shown above always ends. On
            // success, the base URL and the key are joined with no separator.
            when (val ssoKey = paymentMethodsInteractor.loadIraEnrollmentAsync()) {
                is CallResult.Success -> {
                    view?.hideLoading()
                    // If value is null, the template inserts the text "null" after the base URL.
                    view?.showMessage("${AppConfig.urls.baseUrl}${ssoKey.value?.ssoKey}")
                }
                // Every result that is neither a success nor a network loss closes the screen.
                CallResult.Canceled, CallResult.Empty, is CallResult.HandledError, is CallResult.ServiceError -> {
                    view?.hideLoading()
                    view?.dismiss()
                }
                // On a network loss the screen stays open and editing is enabled.
                CallResult.NetworkUnavailable -> {
                    view?.hideLoading()
                    view?.enableEditing()
                }
            }
        }
    }

    /**
     * Uses the same expiry rule as onSet, but stores the selection only after the view calls.
     */
    override fun onRemovePaymentMethod(paymentMethod: PaymentMethod) {
        val expired = paymentMethod.creditCard?.hasExpired ?: false
        if (expired) {
            view?.showDefaultPaymentMethod()
        } else {
            view?.refreshList()
        }

        view?.showPaymentMethod(paymentMethod)
        paymentMethodsInteractor.onPaymentMethodSelected(paymentMethod)
    }

    override fun onSelectPaymentMethod(paymentMethod: PaymentMethod?) {
        // A null argument makes the whole call a no-op, so nothing is tracked.
        paymentMethod?.let {
            analyticsTracker.trackPaymentMethodChosen()
            paymentMethodsInteractor.selectPaymentMethod(paymentMethod)
            view?.removePaymentMethod(paymentMethod)
            view?.hideKeyboard()
        }
    }

    override fun onRefresh() {
        launchMain {
            view?.showLoading()
            // Savings cards are read again only after this load returns, so the view gets the
            // reloaded list.
            paymentMethodsInteractor.loadPaymentMethodsAsync()

            view?.showSavingsCards(paymentMethodsInteractor.savingsCards)
            view?.hideLoading()
        }
    }

    /**
     * Example: in CHOOSE_PAYMENT mode with label "a" and no selected method, "a" differs from
     * null, so a selection counts as pending.
     */
    private fun hasPendingPaymentSelection() = paymentMethodsInteractor.selectedPaymentLabel != paymentMethodsInteractor.paymentMethod?.id
            && paymentMethodsInteractor.paymentMethodType == ChoosePaymentMethodType.CHOOSE_PAYMENT
}
