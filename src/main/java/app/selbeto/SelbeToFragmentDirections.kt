/*
 * Builds the navigation action with id R.id.toProductDetails. toProductDetails wraps the person
 * number and product in ToProductDetails, and SelbeToProductDetailsFragmentArgs.fromBundle later
 * reads its arguments Bundle back.
 */
package app.selbeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class SelbeToFragmentDirections {
    companion object {
        fun toProductDetails(personNumber: String,
                             productDetails: SelbeToProductDetails): NavDirections =
            ToProductDetails(personNumber, productDetails)
    }

    /**
     * Holds the argument values. The arguments getter writes them into a new Bundle on every
     * access, so callers never share one Bundle.
     */
    data class ToProductDetails(
        val personNumber: String,
        val productDetails: SelbeToProductDetails,
    ) : NavDirections {
        override val actionId: Int = R.id.toProductDetails

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("personNumber", this.personNumber)
                // Parcelable is tried before Serializable; the keys must match those read in
                // SelbeToProductDetailsFragmentArgs.fromBundle.
                if (Parcelable::class.java.isAssignableFrom(SelbeToProductDetails::class.java)) {
                    result.putParcelable("productDetails", this.productDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelbeToProductDetails::class.java)) {
                    result.putSerializable("productDetails", this.productDetails as Serializable)
                } else {
                    // Reached only for a product type that is neither Parcelable nor Serializable,
                    // in which case no Bundle is produced.
                    throw UnsupportedOperationException(SelbeToProductDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
