/*
 * Rebuilds the compare-prices screen's navigation argument from a Bundle, where a non-null
 * "prescription" entry is required. fromBundle sets the class loader, checks the argument type,
 * reads the value and rejects a missing or null entry before building the args.
 */
package prescription.refill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.prescription.Prescription
import java.io.Serializable

data class ComparePricesFragmentArgs(
    val prescription: Prescription
) : NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComparePricesFragmentArgs {
                // The class loader must be set before reading so that the bundle can unmarshal the
                // Prescription class.
                bundle.setClassLoader(ComparePricesFragmentArgs::class.java.classLoader)
                val __prescription : Prescription?
                if (bundle.containsKey("prescription")) {
                    // Checks the declared class, not the value, so an unsupported Prescription
                    // type fails even when the key holds a value.
                    if (Parcelable::class.java.isAssignableFrom(Prescription::class.java) ||
                                    Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                        __prescription = bundle.get("prescription") as Prescription?
                    } else {
                        throw UnsupportedOperationException(Prescription::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The key is present but holds null, which is rejected in the same way as a
                    // missing key.
                    if (__prescription == null) {
                        throw IllegalArgumentException("Argument \"prescription\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"prescription\" is" +
                            " missing and does not have an android:defaultValue")
                }
                return ComparePricesFragmentArgs(__prescription)
        }
    }
}
