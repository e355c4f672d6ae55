package app.checkout.payment

import app.analytics.FeatureFlags
import app.ui.text.isGreaterThan
import java.math.BigDecimal

/**
 * The cart list's payment method row presenter (PaymentMethodViewHolder creates it): attaching
 * shows the bound payment method (or the add button when there is none, the expired notice for an
 * expired card), whether the order needs no payment, and the Medicare payment plan line; the row's
 * buttons go back to the row's listener through the view.
 */
class PaymentInteractorImpl(private val appFeatureFlags: FeatureFlags) : BasePaymentPresenter() {

    override fun onSet() {
        val paymentMethod = interactor.getPaymentMethod()
        if (paymentMethod == null) {
            view?.hidePaymentHeader()
            view?.hideExpiredWithoutButton()
            view?.hideExpiredButton()
            view?.showNoPaymentMethod()
            view?.showAddButton()
        } else {
            view?.hideNoPaymentMethod()
            view?.hideAddButton()
            view?.showPaymentHeader()
            view?.showPaymentMethod(paymentMethod)
            if (paymentMethod.creditCard?.hasExpired == true) {
                view?.showExpiredWithoutButton()
                view?.showExpiredButton()
            } else {
                view?.hideExpiredWithoutButton()
                view?.hideExpiredButton()
            }
        }

        // A known total of zero needs no payment.
        if (interactor.getTotal()?.compareTo(BigDecimal.ZERO) == 0) view?.showNoPaymentRequired() else view?.hideNoPaymentRequired()

        // The cart's tax slot holds the amount billed through the Medicare payment plan.
        if (appFeatureFlags.isM3HubEnabled() && interactor.getTax()?.isGreaterThan(BigDecimal.ZERO) == true) {
            view?.showMedicarePaymentPlan()
        } else {
            view?.hideMedicarePaymentPlan()
        }
    }

    override fun onSelectPaymentMethod() {
        view?.onPaymentAddRequested()
    }

    override fun onAddPaymentMethod() {
        view?.onPaymentRemoveRequested()
    }

    override fun onChangePaymentMethod() {
        view?.onPaymentChangeRequested()
    }

    override fun hideKeyboard() {}
}
