package payment

import app.core.mvp.StateHolder

/**
 * Presenter base of the review payment screen (ProvidersModule provides ReviewPaymentPresenterImpl as it;
 * ReviewPaymentFragment holds it as ReviewPaymentPresenter). The screen hands it the payment's
 * amounts and calls (initialize) before attaching; attaching refreshes the screen.
 */
abstract class BaseReviewPaymentPresenter : StateHolder<ReviewPaymentView>() {
    private lateinit var interactor: BalancePaymentInteractor

    fun initialize(interactor: BalancePaymentInteractor) {
        this.interactor = interactor
    }

    fun paymentState(): BalancePaymentInteractor = interactor

    @JvmName("reviewPaymentView")
    fun view(): ReviewPaymentView? = view

    abstract fun refreshView()
    abstract fun onStop()
    abstract fun onWarningDismissed()
    abstract fun onPayBillClicked()
    abstract fun onPayPayPalClicked()
    abstract fun onFirstButtonClicked()
    abstract fun onPaymentMethodLayoutClicked()
    abstract fun onPaymentTimeout()
    abstract fun onSecondButtonClicked()

    override fun onSet() {
        refreshView()
    }

    override fun onClear() {
        onStop()
    }

    override fun hideKeyboard() {}
}

/** The name ReviewPaymentFragment knows the presenter by. */
typealias ReviewPaymentPresenter = BaseReviewPaymentPresenter
