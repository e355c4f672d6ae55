/*
 * Builds the new prescription for the cart from the cached member, selected prescriber and
 * selected drug info, choosing the brand or generic variant by a flag held in this instance. newRx
 * and total are rebuilt from the cache on every read, so they follow cache changes made elsewhere.
 * addToCart and removeFromCart call CartRepository only when the built prescription has an NDC, a
 * prescriber NPI and a prescriber phone number; otherwise they log a warning and do not call the
 * callback.
 */
package app.melderel

import cart2.CartRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.NewRxEntity
import com.fentero.core.data.remote.cart.StandardNewRx
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.melderel.MeldeRelDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import app.callbacks.ResultCallback
import app.logging.Logger
import java.math.BigDecimal

class MeldeRelNewRxSource(
    private val meldeRelCache: Cache<MeldeRelCacheData>,
    private val cartRepository: CartRepository
) : MeldeRelStateHolder {

    override val member: Member
        get() = meldeRelCache.get().member

    /**
     * Kept only in this instance, not in the cache, and set and read through setNewRxEntity and
     * newRxEntity().
     */
    private var newRxEntity: NewRxEntity? = null

    override fun setNewRxEntity(entity: NewRxEntity?) {
        this.newRxEntity = entity
    }

    override val newRx: StandardNewRx
        get() {
            val drugInfo = meldeRelCache.get().selectedDrugInfo
            val drug = if (isBrandSelected()) {
                drugInfo?.brand
            } else drugInfo?.generic
            val selectedPrescriber = meldeRelCache.get().selectedPrescriber

            // A missing drug or prescriber turns these fields into empty strings, which
            // isNewRxValid then rejects.
            return StandardNewRx(
                drugName = drug?.fullName ?: "",
                personNumber = member.personNumber,
                ndc = drug?.ndc ?: "",
                prescriberNpi = selectedPrescriber?.npi ?: "",
                prescriberPhoneNumber = selectedPrescriber?.phoneNumber ?: "",
                pharmacyName = drug?.pharmacyName
            )
        }

    // Brand is preselected only when the generic drug is not covered
    private var brandSelected = !isSubmitting

    /**
     * Price of the variant chosen by brandSelected; missing drug info or pricing gives
     * BigDecimal.ZERO.
     */
    override val total: BigDecimal
        get() = run {
            val drugInfo = meldeRelCache.get().selectedDrugInfo
            val drug = if (isBrandSelected()) {
                drugInfo?.brand
            } else drugInfo?.generic

            drug?.pricingDetails?.dollarAmount ?: BigDecimal.ZERO
        }


    fun isBrandSelected(): Boolean {
        return brandSelected
    }

    override fun setBrandSelected(selected: Boolean) {
        brandSelected = selected
    }

    /**
     * True only when generic info exists and its coverage counts as covered; checkNotNull in
     * selectedDrugInfo throws if no drug info is cached.
     */
    override val isSubmitting: Boolean
        get() = selectedDrugInfo.generic != null &&
                DrugPriceCoverage.CoverageStatus.isCovered(selectedDrugInfo.generic?.drugCoverage)

    /**
     * Throws IllegalStateException when the cache holds no selected prescriber.
     */
    override val prescriber: RequestRxPrescriber
        get() = checkNotNull(meldeRelCache.get().selectedPrescriber)

    override val prescribers: List<CartItem>?
        get() = cartRepository.cartItems

    override val selectedDrugInfo: MeldeRelDrugResponse
        get() = checkNotNull(meldeRelCache.get().selectedDrugInfo)

    override val drugRequest: MeldeRelDrug?
        get() {
            // Picks generic when isSubmitting holds, otherwise brand; unlike newRx and total, it
            // does not read brandSelected.
            return if (isSubmitting) selectedDrugInfo.generic else selectedDrugInfo.brand
        }

    override fun newRxEntity(): NewRxEntity? = this.newRxEntity

    override fun setCurrentRxAlreadyAddedToTheCart(boolean: Boolean) {
        meldeRelCache.set(
            meldeRelCache.get().copy(isCurrentRxAlreadyAddedToTheCart = boolean)
        )
    }

    override fun isCurrentRxAlreadyAddedToTheCart(): Boolean {
        return meldeRelCache.get().isCurrentRxAlreadyAddedToTheCart
    }

    override fun addToCart(callback: ResultCallback<List<CartItem>>) {
        if (isNewRxValid()) {
            cartRepository.addNewRx(newRx, callback)
        } else {
            Logger.warn("Invalid newRx; could not add to cart")
        }
    }

    override fun removeFromCart(callback: ResultCallback<List<CartItem>>) {
        if (isNewRxValid()) {
            // Removal goes through loadFromPerson, keyed by the person number and NDC of the rx as
            // built now, so changing the brand choice changes which NDC is targeted.
            cartRepository.loadFromPerson(newRx.personNumber, newRx.ndc, callback)
        } else Logger.warn("Invalid newRx; could not remove from cart")
    }


    /**
     * Builds newRx once and checks the three fields that fall back to empty strings; drugName and
     * personNumber are not checked.
     */
    fun isNewRxValid(): Boolean {
        val rx: NewRx = newRx
        return rx.ndc.isNotBlank() &&
                rx.prescriberNpi.isNotBlank() &&
                rx.prescriberPhoneNumber.isNotBlank()
    }
}
