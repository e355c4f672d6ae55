/*
 * Drives the account-balance payment screen by observing the interactor's result state and turning
 * each Outcome<AccountBalance> into view updates. onAttach registers the presenter as observer and
 * onDetach or onStop unregister it, so updates arrive only while attached and started. User
 * choices (full or partial balance, an entered amount) are written to the interactor, and the pay
 * buttons follow either the account balance or the payment amount. onPayClicked shows payment
 * options from methods cached on the interactor, fetching them first if absent. When the hub flag
 * is on, IRA enrollment is collected, and an SSO URL is built for opening.
 */
package payment

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import config.AppConfig
import app.config2.launchMain
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.error.Outcome
import app.navigation3.Observer
import app.ui.text.isGreaterThan
import app.ui.text.isLessThan
import app.refill.exhaustive
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.patient.data.local.BalanceType
import java.math.BigDecimal

class PaymentPresenter(interactor: PaymentInteractor, esiAnalyticsTracker: CheckoutActions, appFeatureFlags: FeatureFlags) : BasePresenter<PaymentView?>(), Observer {
    val interactor: PaymentInteractor
    val esiAnalyticsTracker: CheckoutActions
    val appFeatureFlags: FeatureFlags
    /**
     * Casts whatever the result state delivers; a null value reaches the null branch of
     * handleAccountState, which cancels the payment.
     */
    override fun onChanged(accountState: Any?) {
        handleAccountState(accountState as Outcome<AccountBalance>?)
    }

    override fun onAttach() {
        // Drop a stale failure before observing the result again
        if (interactor.getResultState().peek() is Outcome.Failure) {
            interactor.clearError()
        }
        interactor.getResultState().registerObserver(this)
        view?.showAccountBalance(interactor.getAccountBalance())
        val balanceDue: BigDecimal? = interactor.getBalanceDue()
        // A negative balance due takes precedence over the stored balance type, e.g. -25 shows the
        // zero-balance state even when FULL is selected.
        if (balanceDue != null && balanceDue.isLessThan(BigDecimal.ZERO)) {
            view?.showZeroBalance()
        } else if (interactor.getBalanceType() === BalanceType.FULL) {
            view?.showFullBalanceSelected()
        } else {
            view?.showPartialBalanceSelected()
        }
        // With an IRA enrollment the IRA amount replaces any earlier payment amount, so a later
        // partial payment starts from it.
        if (interactor.hasIraEnrollment()) {
            view?.showIraAmount(interactor.getIraAmount())
            interactor.setPaymentAmount(interactor.getIraAmount())
        }
        // The methods fetched here are stored on the interactor, which lets onPayClicked show
        // options without a second request.
        interactor.fetchPaymentMethods(object : ResultCallback<PaymentMethods>() {
            // Don't care about error or failure
            override fun onError(error: ApiError) {
            }

            override fun onNoConnection() {
            }

            override fun onValue(value: PaymentMethods) {
                onPaymentMethodsReceived(value)
            }

            fun onPaymentMethodsReceived(paymentMethods: PaymentMethods) {
                interactor.setPaymentMethods(paymentMethods)
            }
        })
        if (interactor.isLoading()) {
            // Show progress while a load is still running
            view?.showProgress()
        }
        // Enrollment is collected only under this flag; without it, hasIraEnrollment-dependent
        // prompts rely on whatever enrollment the interactor already holds.
        if (appFeatureFlags.isM3HubEnabled()) {
            loadPaymentMethods()
        }
    }

    /**
     * The first lambda receives the enrollment and passes it to handleEnrollment; the other two
     * both show not-enrolled. Progress is hidden on all three paths.
     */
    private fun loadPaymentMethods() {
        launchMain {
            view?.showProgress()
            interactor.collectEnrollment(
                    { enrollment ->
                        handleEnrollment(enrollment)
                        view?.hideProgress()
                    },
                    {
                        view?.showNotEnrolled()
                        view?.hideProgress()
                    },
                    {
                        view?.showNotEnrolled()
                        view?.hideProgress()
                    })
        }
    }

    override fun onDetach() {
        interactor.getResultState().unregisterObserver(this)
    }

    /**
     * Leaving with a load in flight keeps the progress showing; with no result yet, or a failure,
     * the payment is cancelled. A Value or Done result is left untouched.
     */
    override fun onPause() {
        if (interactor.isLoading()) {
            view?.showProgress()
        } else if (interactor.getResultState().peek() == null || interactor.getResultState().peek() is Outcome.Failure) {
            view?.showProgress()
            interactor.cancelPayment()
        }
    }

    override fun onStart() {
        esiAnalyticsTracker.trackOnStart()
    }

    override fun onStop() {
        esiAnalyticsTracker.trackOnStop()
        interactor.getResultState().unregisterObserver(this)
        view?.onStopped()
    }

    /**
     * A retry is handled as a cancel, so the screen shows progress while cancelPayment runs.
     */
    override fun onRetry() {
        esiAnalyticsTracker.trackRetry()
        onCancel()
    }

    /**
     * Pay buttons depend on the account balance here rather than on the payment amount: a balance
     * of 0 or less, or none, hides them.
     */
    override fun onFullBalanceSelected() {
        interactor.setBalanceType(BalanceType.FULL)
        view?.showFullBalanceSelected()
        val accountBalance: BigDecimal? = interactor.getAccountBalance()
        if (accountBalance != null && accountBalance.isGreaterThan(BigDecimal.ZERO)) {
            view?.showPayButtons()
        } else {
            view?.hidePayButtons()
        }
        if (interactor.hasIraEnrollment()) {
            view?.showIraEnrollmentPrompt()
        }
    }

    /**
     * For partial payment the buttons follow the entered amount through updateActionButtons, and a
     * negative balance due, e.g. -40, is offered as the partial amount when there is no IRA
     * enrollment.
     */
    override fun onPartialBalanceSelected() {
        interactor.setBalanceType(BalanceType.PARTIAL)
        view?.showPartialBalanceSelected()
        updateActionButtons()
        if (interactor.hasIraEnrollment()) {
            view?.showIraAmountPrompt(interactor.getIraAmount())
        } else {
            val balanceDue: BigDecimal? = interactor.getBalanceDue()
            if (balanceDue != null && balanceDue.isLessThan(BigDecimal.ZERO)) {
                view?.showPartialAmount(balanceDue)
            }
        }
    }

    override fun onBalanceEntered(balance: BigDecimal) {
        interactor.setPaymentAmount(balance)
        updateActionButtons()
    }

    override fun onPayClicked() {
        esiAnalyticsTracker.trackPayClicked()
        val accountBalance: BigDecimal? = interactor.getAccountBalance()
        // The when has no else branch, so it compiles only while it covers every BalanceType.
        val amount: BigDecimal? = when (interactor.getBalanceType()) {
            BalanceType.FULL -> interactor.getAccountBalance()
            BalanceType.PARTIAL -> interactor.getPaymentAmount()
        }
        val paymentMethods: PaymentMethods? = interactor.getPaymentMethods()
        val balanceDue: BigDecimal? = interactor.getBalanceDue()
        // The balances and amount are read before any fetch, so the options shown after a slow
        // fetch still use the values from the moment of the click.
        if (paymentMethods != null) {
            view?.showPaymentOptions(accountBalance, amount, paymentMethods, balanceDue)
        } else {
            view?.showProgress()
            interactor.fetchPaymentMethods(object : ResultCallback<PaymentMethods>() {
                override fun onError(error: ApiError) {
                    view?.hideProgress()
                    view?.showError()
                }

                override fun onNoConnection() {
                    view?.hideProgress()
                    view?.showNoConnection()
                }

                override fun onValue(value: PaymentMethods) {
                    onPaymentMethodsLoaded(value)
                }

                fun onPaymentMethodsLoaded(paymentMethods: PaymentMethods) {
                    view?.hideProgress()
                    view?.showPaymentOptions(accountBalance, amount, paymentMethods, balanceDue)
                }
            })
        }
    }

    override fun onCancel() {
        view?.showProgress()
        interactor.cancelPayment()
    }

    /**
     * Runs on the main scope; progress is hidden on every outcome of requestSsoToken.
     */
    override fun fetchSsoToken() {
        launchMain {
            esiAnalyticsTracker.trackLoadStarted()
            view?.showProgress()
            val result: CallResult<PaytientSsoTokenResponse> = interactor.requestSsoToken()
            when (result) {
                is CallResult.Success<*> -> {
                    view?.hideProgress()
                    // The URL is plain concatenation: base B and key K give BK, with no separator
                    // added.
                    val url: String = AppConfig.current.ssoBaseUrl + (result.value as PaytientSsoTokenResponse).ssoKey
                    view?.openSsoUrl(url)
                }

                // Every non-success result other than a missing network is shown as an enrollment
                // error.
                CallResult.Canceled, CallResult.Empty, is CallResult.HandledError, is CallResult.ServiceError -> {
                    view?.hideProgress()
                    view?.showEnrollmentError()
                }

                CallResult.NetworkUnavailable -> {
                    view?.hideProgress()
                    view?.showNoConnection()
                }
            }
        }
    }

    /**
     * The enrollment is stored before the view is updated; only FULL_ENROLLED and CLIENT_ENROLLED
     * get their own views, and every other listed status shows not-enrolled.
     */
    fun handleEnrollment(enrollment: IraEnrollment) {
        interactor.setEnrollment(enrollment)
        val state: IraEnrollment.DelegationStatus = enrollment.delegationStatus
        when (state) {
            IraEnrollment.DelegationStatus.FULL_ENROLLED -> view?.showFullEnrolled()
            IraEnrollment.DelegationStatus.CLIENT_ENROLLED -> view?.showClientEnrolled()
            IraEnrollment.DelegationStatus.UNKNOWN, IraEnrollment.DelegationStatus.NOT_ELIGIBLE, IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT, IraEnrollment.DelegationStatus.FULL_OPTED_OUT, IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED, IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED, IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED, IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED -> view?.showNotEnrolled()
        }
    }

    /**
     * Progress is hidden first for every outcome, including null.
     */
    fun handleAccountState(accountState: Outcome<AccountBalance>?) {
        view?.hideProgress()
        when (accountState) {
            is Outcome.Value<*> -> {
                val accountBalance: AccountBalance = (accountState as Outcome.Value<AccountBalance>).value
                interactor.setRequiredPayment(accountBalance.requiredPaymentAmount)
                interactor.setOverdueBalance(accountBalance.paymentRequiredOverdueBalance)
                // Only a positive balance is kept as the account balance. Otherwise the account
                // balance becomes 0 and the raw value is kept as balance due, e.g. -40 gives
                // account balance 0, balance due -40, the zero-balance view and hidden pay
                // buttons.
                if (accountBalance.accountBalance.isGreaterThan(BigDecimal.ZERO)) {
                    interactor.setAccountBalance(accountBalance.accountBalance)
                    view?.showCreditBalance()
                    view?.showPayButtons()
                } else {
                    interactor.setAccountBalance(BigDecimal(0))
                    interactor.setBalanceDue(accountBalance.accountBalance)
                    view?.showZeroBalance()
                    view?.hidePayButtons()
                }
                view?.showAccountBalance(interactor.getAccountBalance())
                // Mirrors onAttach so that a refreshed balance does not discard the IRA amount as
                // the payment amount.
                if (interactor.hasIraEnrollment()) {
                    view?.showIraAmount(interactor.getIraAmount())
                    interactor.setPaymentAmount(interactor.getIraAmount())
                }
                // Gives this branch a Unit value for the when expression that .exhaustive is
                // applied to.
                Unit
            }

            is Outcome.Done -> view?.showLoadingFailure()

            is Outcome.Failure -> {
                val error = (accountState as Outcome.Failure).error
                // For error code 3005 a person number is requested only when the member has one
                // that is not yet verified; otherwise the failure is shown and the pending flag is
                // cleared.
                if (error.errorCode == 3005) {
                    val member: Member? = interactor.getMember()
                    val personNumber: String? = member?.personNumber
                    if (personNumber == null || interactor.isPersonNumberVerified()) {
                        view?.showLoadingFailure()
                        interactor.setPersonNumberPending(false)
                    } else {
                        interactor.setPersonNumberPending(true)
                        view?.requestPersonNumber(personNumber)
                    }
                } else {
                    view?.showLoadingFailure()
                }
            }

            // A null state cancels the payment, which shows progress again right after it was
            // hidden above.
            null -> onCancel()
        }.exhaustive
    }

    /**
     * An amount above ZERO_AMOUNT shows the buttons: 0.01 shows them and 0 hides them.
     */
    fun updateActionButtons() {
        if (interactor.getPaymentAmount().isGreaterThan(ZERO_AMOUNT)) {
            view?.showPayButtons()
        } else {
            view?.hidePayButtons()
        }
    }

    companion object {
        private val ZERO_AMOUNT: BigDecimal = BigDecimal.ZERO
    }

    /**
     * Stores the constructor arguments in the public properties declared above.
     */
    init {
        this.interactor = interactor
        this.esiAnalyticsTracker = esiAnalyticsTracker
        this.appFeatureFlags = appFeatureFlags
    }
}
