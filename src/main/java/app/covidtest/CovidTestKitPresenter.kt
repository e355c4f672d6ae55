/*
 * Drives the test-kit list. Selecting a kit logs it with a zero amount and adds it to the cart
 * through the interactor, and deselecting logs it and removes it. Both paths show a loading
 * dialog, then hide it and either refresh the kits or show an error. The view is fetched again on
 * each step with an as? cast, so a view call is skipped when no CovidTestKitsView is attached.
 */
package app.covidtest

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.cart.CartItem
import covidtest.CovidTestKitsView
import com.fentero.core.data.remote.cart.CovidTestKit
import java.math.BigDecimal

class CovidTestKitPresenter(
    private val analyticsTracker: CheckoutActions
) : CovidTestKitBasePresenter() {

    /**
     * Adds the kit via interactor.addKit; the returned cart list is ignored and the view reloads
     * the kits instead.
     */
    private fun checkKitStock(kit: CovidTestKit) {
        (enableEditing() as? CovidTestKitsView)?.showLoadingDialog()
        this.interactor.addKit(kit, object : ResultCallback<List<CartItem>>() {
            override fun onError(error: ApiError) {
                (enableEditing() as? CovidTestKitsView)?.hideLoadingDialog()
                (enableEditing() as? CovidTestKitsView)?.showError()
            }

            // Connection loss is handled the same way as an API error.
            override fun onNoConnection() {
                (enableEditing() as? CovidTestKitsView)?.hideLoadingDialog()
                (enableEditing() as? CovidTestKitsView)?.showError()
            }

            // The list contents are unused.
            override fun onValue(value: List<CartItem>) = handleResult(value)

            private fun handleResult(result: List<CartItem>) {
                (enableEditing() as? CovidTestKitsView)?.hideLoadingDialog()
                (enableEditing() as? CovidTestKitsView)?.refreshKits()
            }
        })
    }

    override fun hideKeyboard() {
        analyticsTracker.trackKitsScreen()
    }

    override fun onKitSelected(covidTestkit: CovidTestKit) {
        // The amount passed to analytics is always zero here.
        analyticsTracker.trackKitSelected(covidTestkit, BigDecimal(0))
        // Selecting a kit puts it in the cart.
        checkKitStock(covidTestkit)
    }

    override fun onKitDeselected(covidTestkit: CovidTestKit) {
        analyticsTracker.trackKitDeselected(covidTestkit)
        // Deselecting takes the kit out of the cart.
        sendKit(covidTestkit)
    }

    /**
     * Counterpart of checkKitStock using interactor.removeKit, with the same dialog and error
     * handling; it is public, so it can also be called directly.
     */
    fun sendKit(kit: CovidTestKit) {
        (enableEditing() as? CovidTestKitsView)?.showLoadingDialog()
        this.interactor.removeKit(kit, object : ResultCallback<List<CartItem>>() {
            override fun onError(error: ApiError) {
                (enableEditing() as? CovidTestKitsView)?.hideLoadingDialog()
                (enableEditing() as? CovidTestKitsView)?.showError()
            }

            override fun onNoConnection() {
                (enableEditing() as? CovidTestKitsView)?.hideLoadingDialog()
                (enableEditing() as? CovidTestKitsView)?.showError()
            }

            override fun onValue(value: List<CartItem>) = handleResult(value)

            private fun handleResult(result: List<CartItem>) {
                (enableEditing() as? CovidTestKitsView)?.hideLoadingDialog()
                (enableEditing() as? CovidTestKitsView)?.refreshKits()
            }
        })
    }
}
