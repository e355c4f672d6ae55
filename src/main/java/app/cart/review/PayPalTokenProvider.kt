/*
 * Turns a picker callback registration into a PayPal vault attempt. setCallback asks the payment
 * method repository for an access token. On success, that token builds a BraintreeClient wrapped
 * in a PayPalClient, which gets a PayPalResultListener and then starts tokenizing. Repository
 * errors and lost connectivity reach the caller through onSelected with an ApiError, and the
 * listener reports the PayPal outcome through the same callback.
 */
package app.cart.review

import androidx.fragment.app.FragmentActivity
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.payment.savingscards.PaymentMethodRepository
import com.fentero.core.data.remote.tokenization.PaymentMethodAccessTokenResponse
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException

/**
 * Requests a PayPal client token and launches the PayPal flow with it.
 */
class PayPalTokenProvider(
  private val activity: FragmentActivity,
  private val paymentMethodRepository: PaymentMethodRepository
) : PickerCallbacks {
  /**
   * Forwards the result to the picker callback. UserCanceledException errors become code 7400; all other errors
   * become code 7401 and carry their message.
   */
  private class PayPalResultListener(private val callback: PickerCallbacks.SelectionCallback) : PayPalListener {
    override fun onPayPalSuccess(nonce: PayPalAccountNonce) {
      callback.onError(nonce.string)
    }

    override fun onPayPalFailure(error: Exception) {
      when (error) {
        is UserCanceledException -> callback.onSelected(ApiError(errorCode = 7400))
        else -> callback.onSelected(ApiError(errorCode = 7401, errorMessage = error.message.orEmpty()))
      }
    }
  }

  /**
   * Each call starts a new token request and, on success, a fresh PayPal flow; nothing tracks or
   * cancels an earlier request.
   */
  override fun setCallback(callback: PickerCallbacks.SelectionCallback) {
    val cb = object : ResultCallback<PaymentMethodAccessTokenResponse>() {
      override fun onValue(result: PaymentMethodAccessTokenResponse) {
        launchPayPal(activity, result.token, callback)
      }

      override fun onError(error: ApiError) {
        callback.onSelected(error)
      }

      // A missing connection is reported as ApiError.networkUnavailable() through onSelected, not
      // through a separate callback method.
      override fun onNoConnection() {
        callback.onSelected(ApiError.networkUnavailable())
      }
    }
    requestAccessToken(cb)
  }

  private fun requestAccessToken(callback: ResultCallback<PaymentMethodAccessTokenResponse>) =
          paymentMethodRepository.loadPayPalMethods(callback)

  /**
   * Clients are created for each launch from the token just received and are not kept in fields.
   */
  private fun createBraintreeClient(activity: FragmentActivity, clientToken: String): PayPalClient =
          PayPalClient(activity, BraintreeClient(activity, clientToken))

  private fun launchPayPal(activity: FragmentActivity, clientToken: String, callback: PickerCallbacks.SelectionCallback) =
          createBraintreeClient(activity, clientToken).run {
            // The listener is handed over before tokenizePayPalAccount runs; keep this order.
            setListener(PayPalResultListener(callback))
            tokenizePayPalAccount(activity, PayPalVaultRequest(false))
          }
}
