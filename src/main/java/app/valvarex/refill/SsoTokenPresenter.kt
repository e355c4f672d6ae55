/*
 * Starts a specialty refill either by opening the installed Valvarex app or by fetching an SSO
 * token and opening it in a web view. The token request goes through the prescription repository
 * with one shared callback, which hides the loading indicator on every outcome and maps it to the
 * retry dialog, a generic error or the web view.
 */
package app.valvarex.refill

import app.common.ValvarexPackageChecker
import app.core.error.ApiError
import app.callbacks.ResultCallback
import app.prescriptions.PrescriptionRepository
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.auth.ValvarexSsoTokenResponse

class SsoTokenPresenter(
    private val view: SsoTokenView,
    private val valvarexSsoTokenRepository: PrescriptionRepository,
    private val packageManagerUtils: ValvarexPackageChecker
) {
    interface SsoTokenView {
        fun showLoading()
        fun hideLoading()
        fun showRetryDialog()
        fun showGenericError()
        fun openSsoWebView(ssoToken: String)
        fun launchPackageIntent()
    }

    fun requestSsoRefill(prescription: Prescription) {
        // An installed app takes precedence, and no token is fetched in that case.
        if (packageManagerUtils.isValvarexInstalled) {
            view.launchPackageIntent()
        } else {
            startSsoRefill(prescription)
        }
    }

    fun startSsoRefill(prescription: Prescription) {
        view.showLoading()
        // Passes the shared callback, so the loading shown here is hidden by whichever result
        // arrives.
        fetchSsoToken(prescription.rxNumber, prescription.pharmacyNumber, callback)
    }

    /**
     * Fetches the SSO token without showing a loading dialog of its own.
     */
    fun fetchSsoToken(rxNumber: String, pharmacyNumber: String, callback: ResultCallback<Any?>) {
        // Callers of this method with their own callback must manage any loading indicator
        // themselves.
        valvarexSsoTokenRepository.fetchPrescriptionDetails(rxNumber, pharmacyNumber, callback)
    }

    /**
     * Hides the loading dialog and passes the outcome of the token request on to the view.
     */
    private val callback = object : ResultCallback<Any?>() {
        override fun onValue(value: Any?) {
            // Unchecked cast: any value other than ValvarexSsoTokenResponse throws
            // ClassCastException here.
            handleResponse(value as ValvarexSsoTokenResponse)
        }

        // A lost connection offers a retry, while any API error shows the generic dialog.
        override fun onNoConnection() {
            view.hideLoading()
            view.showRetryDialog()
        }

        override fun onError(error: ApiError) {
            view.hideLoading()
            view.showGenericError()
        }

        fun handleResponse(result: ValvarexSsoTokenResponse) {
            view.hideLoading()
            view.openSsoWebView(result.ssoToken)
        }
    }

}
