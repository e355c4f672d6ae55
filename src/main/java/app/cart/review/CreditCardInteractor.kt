package app.cart.review

import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

/**
 * What the shipping selection screen reads: the prescriptions in the cart, the cart total and the
 * customer service number.
 */
interface CreditCardInteractor {
    val prescriptionsInCart: List<Prescription>

    val total: BigDecimal?

    fun getCustomerServicePhoneNumber(): String
}
