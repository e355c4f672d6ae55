package app.covidtest

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.cart.CovidTestKit
import com.fentero.core.data.remote.cart.CartItem

/**
 * Puts a COVID test kit in the cart or takes it out; the callback gets the cart's items after
 * the change.
 */
interface CovidTestKitActions {
    fun addKit(covidTestkit: CovidTestKit, callback: ResultCallback<List<CartItem>>)

    fun removeKit(covidTestkit: CovidTestKit, callback: ResultCallback<List<CartItem>>)
}
