/*
 * Moves the dialog's two arguments between a Bundle and a typed data class. toBundle and
 * fromBundle use the same two keys.
 */
package app.cart.review

import android.os.Bundle
import androidx.navigation.NavArgs
import java.time.LocalDate

/**
 * Arguments of the delivery-date-scheduled dialog, as ScreenDirections.ShowDeliveryDateScheduledDialog
 * puts them: "drugName" (may be null) and "deliveryDate" (required).
 */
data class DeliveryDateScheduledArgs(
    val drugName: String?,
    val deliveryDate: LocalDate,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("drugName", drugName)
            putSerializable("deliveryDate", deliveryDate)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryDateScheduledArgs {
            // Set before reading so that the Serializable LocalDate is loaded with this app's
            // class loader.
            bundle.classLoader = DeliveryDateScheduledArgs::class.java.classLoader
            // A missing key and a stored null both reach the throw here. A missing drugName only
            // yields null.
            val deliveryDate = bundle.get("deliveryDate") as LocalDate?
                ?: throw IllegalArgumentException("Argument \"deliveryDate\" is marked as non-null but was passed a null value.")
            return DeliveryDateScheduledArgs(bundle.getString("drugName"), deliveryDate)
        }
    }
}
