package prescription.refill

import app.callbacks.ResultCallback
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

/**
 * The prescription being compared, its retail and mail prices, and adding it to the cart.
 */
interface PricingInteractor {
    val prescription: Prescription
    val retailPrice: BigDecimal?
    val mailPrice: BigDecimal?

    fun addToCart(prescription: Prescription, serviceCallback: ResultCallback<Any?>)
}
