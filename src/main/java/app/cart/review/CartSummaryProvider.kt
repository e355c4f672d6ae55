/*
 * Hands back the cart's prescriptions and total exactly as given at construction, and resolves the
 * customer service phone number from the stored profile.
 */
package app.cart.review

import app.profile2.ProfileRepository
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

class CartSummaryProvider(override val prescriptionsInCart: List<Prescription>,
                          private val profileRepository: ProfileRepository,
                          private val defaultCustomerServicePhoneNumber: String,
                          override val total: BigDecimal?) : CreditCardInteractor {

    /**
     * Uses the profile's number when a profile exists and its number is non-null; otherwise,
     * including when no profile is stored, returns the default passed to the constructor.
     */
    override fun getCustomerServicePhoneNumber(): String {
        var customerServicePhoneNumber: String? = null
        val profile = profileRepository.getProfile()
        if (profile != null) {
            customerServicePhoneNumber = profile.customerServicePhoneNumber
        }
        return customerServicePhoneNumber ?: defaultCustomerServicePhoneNumber
    }
}
