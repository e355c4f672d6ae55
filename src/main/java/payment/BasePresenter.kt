package payment

import app.coroutine.DelegatingCoroutineScope

/**
 * Presenter base of the balance payment screen (ProvidersModule provides PaymentPresenter as it):
 * attaching a view starts it (onAttach), detaching stops it (onDetach); the screen forwards its
 * lifecycle and the balance choices.
 */
abstract class BasePresenter<V> : DelegatingCoroutineScope<V>() {
    abstract fun onAttach()
    abstract fun onDetach()
    abstract fun onPause()
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onRetry()
    abstract fun onFullBalanceSelected()
    abstract fun onPartialBalanceSelected()
    abstract fun onBalanceEntered(balance: java.math.BigDecimal)
    abstract fun onPayClicked()
    abstract fun onCancel()
    abstract fun fetchSsoToken()

    override fun onSet() {
        onAttach()
    }

    override fun onClear() {
        onDetach()
    }

    override fun hideKeyboard() {}
}
