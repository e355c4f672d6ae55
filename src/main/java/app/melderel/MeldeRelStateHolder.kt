/*
 * Exposes the request under review: the member, prescriber, new prescription and total to display,
 * the drug details fetched earlier, and the cart flag and entity that the presenter updates.
 * addToCart and removeFromCart each report a list of cart items through the callback rather than
 * returning it.
 */
package app.melderel

import app.callbacks.ResultCallback
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.NewRxEntity
import com.fentero.core.data.remote.cart.StandardNewRx
import com.fentero.core.data.remote.melderel.MeldeRelDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import java.math.BigDecimal

/**
 * The request under review: member, prescriber, chosen drug and its cart state (MeldeRelNewRxSource).
 */
interface MeldeRelStateHolder {
    val member: Member

    val newRx: StandardNewRx

    /**
     * BigDecimal keeps money amounts exact in their decimal digits, with no binary rounding.
     */
    val total: BigDecimal

    val isSubmitting: Boolean

    val prescriber: RequestRxPrescriber

    val prescribers: List<CartItem>?

    val selectedDrugInfo: MeldeRelDrugResponse

    val drugRequest: MeldeRelDrug?

    fun setNewRxEntity(entity: NewRxEntity?)

    fun newRxEntity(): NewRxEntity?

    fun setBrandSelected(selected: Boolean)

    fun setCurrentRxAlreadyAddedToTheCart(boolean: Boolean)

    fun isCurrentRxAlreadyAddedToTheCart(): Boolean

    /**
     * Asynchronous: the result, or an error, arrives through the callback, not as a return value.
     */
    fun addToCart(callback: ResultCallback<List<CartItem>>)

    fun removeFromCart(callback: ResultCallback<List<CartItem>>)
}
