package app.cart.review

import androidx.fragment.app.FragmentActivity
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.payment.savingscards.PaymentMethodRepository
import com.fentero.core.data.remote.tokenization.PaymentMethodAccessTokenResponse
import ra.b2_2
import ra.d0_2
import ra.f2_2
import ra.q2_2
import ra.r3_2
import ra.u2_2

/**
 * Requests a PayPal client token and launches the PayPal flow with it.
 */
class PayPalTokenProvider(
  private val activity: FragmentActivity,
  private val paymentMethodRepository: PaymentMethodRepository
) : PickerCallbacks {
  /**
   * Forwards the result to the picker callback. r3_2 errors become code 7400; all other errors
   * become code 7401 and carry their message.
   */
  private class PayPalResultListener(private val callback: PickerCallbacks.SelectionCallback) : q2_2 {
    override fun b(nonce: b2_2) {
      callback.onError(nonce.b())
    }

    override fun a(error: Exception) {
      when (error) {
        is r3_2 -> callback.onSelected(ApiError(errorCode = 7400))
        else -> callback.onSelected(ApiError(errorCode = 7401, errorMessage = error.message))
      }
    }
  }

  /**
   * Each call starts a new token request. The flow launches only after the token arrives, and
   * every failure, including no connection, goes to onError.
   */
  override fun setCallback(callback: PickerCallbacks.SelectionCallback) {
    val cb = object : ResultCallback<PaymentMethodAccessTokenResponse>() {
      override fun onValue(result: PaymentMethodAccessTokenResponse) {
        launchPayPal(activity, result.token, callback)
      }

      override fun onError(error: ApiError) {
        callback.onSelected(error)
      }

      override fun onNoConnection() {
        callback.onSelected(ApiError.networkUnavailable())
      }
    }
    requestAccessToken(cb)
  }

  private fun requestAccessToken(callback: ResultCallback<PaymentMethodAccessTokenResponse>) =
          paymentMethodRepository.loadPayPalMethods(callback)

  private fun createBraintreeClient(activity: FragmentActivity, clientToken: String): f2_2 =
          f2_2(activity, d0_2(activity, clientToken))

  private fun launchPayPal(activity: FragmentActivity, clientToken: String, callback: PickerCallbacks.SelectionCallback) =
          createBraintreeClient(activity, clientToken).run {
            // The listener is handed over before E runs; keep this order.
            C(PayPalResultListener(callback))
            E(activity, u2_2(false))
          }
}
