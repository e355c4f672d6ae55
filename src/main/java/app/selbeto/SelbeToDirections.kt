/*
 * Builds navigation directions for two destinations, each carrying a person number plus one domain
 * object in a Bundle. The companion factory hides the private data classes behind the
 * NavDirections interface, so callers only see actionId and arguments. Each read of arguments
 * builds a new Bundle, choosing putParcelable or putSerializable from the interfaces the payload's
 * class implements. If that class implements neither, the exception surfaces only when arguments
 * is read, not when the direction is created.
 */
package app.selbeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class SelbeToDirections private constructor() {
    /**
     * Being a data class, two instances with the same person number and category compare equal.
     */
    private data class ToCategoryDetails(
        val personNumber: String,
        val productCategory: SelbeToCategory
    ) : NavDirections {
        /**
         * The action id in the app's R resources that the NavController looks up when these
         * directions are navigated.
         */
        override val actionId: Int = R.id.toCategoryDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("personNumber", this.personNumber)
                // Parcelable is tested first, so a class implementing both interfaces is stored as
                // Parcelable; the test uses the declared class, not the runtime instance.
                if (Parcelable::class.java.isAssignableFrom(SelbeToCategory::class.java)) {
                    result.putParcelable("productCategory", this.productCategory as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelbeToCategory::class.java)) {
                    result.putSerializable("productCategory", this.productCategory as Serializable)
                } else {
                    throw UnsupportedOperationException(SelbeToCategory::class.java.name +
                                                     " must implement Parcelable or Serializable or must" +
                                                     " be an Enum.")
                }

                return result
            }
    }

    private data class ToProductDetails(
        val personNumber: String,
        val productDetails: SelbeToProductDetails
    ) : NavDirections {
        override val actionId: Int = R.id.toProductDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key strings are the only link to whatever reads the Bundle, so renaming
                // one changes the key a reader must use.
                result.putString("personNumber", this.personNumber)
                if (Parcelable::class.java.isAssignableFrom(SelbeToProductDetails::class.java)) {
                    result.putParcelable("productDetails", this.productDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelbeToProductDetails::class.java)) {
                    result.putSerializable("productDetails", this.productDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(SelbeToProductDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object ActionFactory {
        /**
         * Returns the NavDirections interface so the private data class never leaves this type.
         */
        fun toCategoryDetails(personNumber: String,  productCategory: SelbeToCategory): NavDirections {
            return ToCategoryDetails(personNumber, productCategory)
        }

        fun toProductDetails(
            personNumber: String,
            productDetails: SelbeToProductDetails
        ): NavDirections {
            return ToProductDetails(personNumber, productDetails)
        }
    }
}
