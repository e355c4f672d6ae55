package app.covidtest

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.cart.CovidTestKit
import java.math.BigDecimal

class CovidTestKitPresenter(
    private val analyticsTracker: CheckoutActions
) : CovidTestKitBasePresenter() {

    /**
     * Progress is shown before the request, and every callback hides it before showing the
     * outcome.
     */
    private fun checkKitStock(kit: CovidTestKit) {
        (enableEditing() as? CovidTestKitView)?.showProgress()
        this.interactor.checkKitStock(kit, object : ResultCallback<Any?> {
            override fun onError(error: ApiError) {
                (enableEditing() as? CovidTestKitView)?.hideProgress()
                (enableEditing() as? CovidTestKitView)?.showError()
            }

            override fun onNoConnection() {
                (enableEditing() as? CovidTestKitView)?.hideProgress()
                (enableEditing() as? CovidTestKitView)?.showNoConnection()
            }

            // The list contents are unused; a value that is not a List throws.
            override fun onValue(value: Any?) = handleResult(value as List<*>)

            private fun handleResult(result: List<*>) {
                (enableEditing() as? CovidTestKitView)?.hideProgress()
                (enableEditing() as? CovidTestKitView)?.showSuccess()
            }
        })
    }

    override fun hideKeyboard() {
        analyticsTracker.trackKitsScreen()
    }

    override fun onKitSelected(covidTestkit: CovidTestKit) {
        // The selection is tracked with an amount of zero.
        analyticsTracker.trackKitSelected(covidTestkit, BigDecimal(0))
        // Selecting a kit triggers a stock check.
        checkKitStock(covidTestkit)
    }

    override fun onKitDeselected(covidTestkit: CovidTestKit) {
        analyticsTracker.trackKitDeselected(covidTestkit)
        // Deselecting sends the kit through the interactor instead of checking stock.
        sendKit(covidTestkit)
    }

    /**
     * Each view call fetches the view again, so a missing or different view type simply skips that
     * step.
     */
    fun sendKit(kit: CovidTestKit) {
        (enableEditing() as? CovidTestKitView)?.showProgress()
        this.interactor.sendKit(kit, object : ResultCallback<Any?> {
            override fun onError(error: ApiError) {
                (enableEditing() as? CovidTestKitView)?.hideProgress()
                (enableEditing() as? CovidTestKitView)?.showError()
            }

            override fun onNoConnection() {
                (enableEditing() as? CovidTestKitView)?.hideProgress()
                (enableEditing() as? CovidTestKitView)?.showNoConnection()
            }

            override fun onValue(value: Any?) = handleResult(value as List<*>)

            private fun handleResult(result: List<*>) {
                (enableEditing() as? CovidTestKitView)?.hideProgress()
                (enableEditing() as? CovidTestKitView)?.showSuccess()
            }
        })
    }
}
