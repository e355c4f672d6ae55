/*
 * Implements CovidTestKitActions by forwarding each call to the injected CartRepository. The
 * caller's ResultCallback is passed through unchanged, so the outcome reaches it as a list of
 * CartItem.
 */
package app.covidtest

import cart2.CartRepository
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CovidTestKit
import app.callbacks.ResultCallback

class CovidTestKitCartRepository(private val cartRepository: CartRepository) :
    CovidTestKitActions {

    override fun addKit(covidTestkit: CovidTestKit, callback: ResultCallback<List<CartItem>>) {
        cartRepository.addNewRx(covidTestkit, callback)
    }

    override fun removeKit(covidTestkit: CovidTestKit, callback: ResultCallback<List<CartItem>>) {
        cartRepository.loadFromPerson(
            covidTestkit.personNumber, covidTestkit.ndc,
            callback
        )
    }
}
