/*
 * Supplies retail and mail prices for one prescription from its opportunity's pricing details, and
 * forwards add-to-cart requests to the cart use case. Both prices are worked out again on every
 * read and are null when the prescription has no opportunity.
 */
package prescription.refill

import app.cart.usecase.CartAddRxUseCase
import app.callbacks.ResultCallback
import com.fentero.core.data.local.prescription.OpportunityPricingDetails
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

class CartPricingInteractor(
    override val prescription: Prescription,
    private val addPrescriptionToCartUseCase: CartAddRxUseCase
) : PricingInteractor {

    override val retailPrice: BigDecimal?
        get() = prescription.opportunity?.let { findPrice(it.pricing.retail) }

    override val mailPrice: BigDecimal?
        get() = prescription.opportunity?.let { findPrice(it.pricing.mail) }

    /**
     * Uses the prescription passed in rather than the property, sending its rx number and
     * auto-refill flag, with the caller's callback wrapped through mapValue with an identity
     * lambda.
     */
    override fun addToCart(prescription: Prescription, serviceCallback: ResultCallback<Any?>) {
        addPrescriptionToCartUseCase.addRxToCart(
            prescription.rxNumber,
            prescription.shouldEnrollInAutoRefill,
            serviceCallback.mapValue { it }
        )
    }

    // Price for the details' days supply, falling back to the first listed price.
    fun findPrice(opportunityPricingDetails: OpportunityPricingDetails): BigDecimal? {
        // With entries for 30 and 90 days and daysSupply 90, the 90-day price is returned; with
        // daysSupply 60 the 30-day (first) price is used; an empty list gives null.
        return opportunityPricingDetails.pricing.find { it.daysSupply == opportunityPricingDetails.daysSupply }?.price
            ?: opportunityPricingDetails.pricing.firstOrNull()?.price
    }
}
