/*
 * Holds the single Prescription argument of the details screen and rebuilds it from a Bundle.
 * fromBundle accepts the value only if Prescription is Parcelable or Serializable, reads it
 * untyped and casts it, and throws IllegalArgumentException when the key is missing or its value
 * is null. Equality and hashing defer to Prescription.
 */
package app.prescription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.prescription.Prescription
import java.io.Serializable

class PrescriptionDetailsArgs(
    val prescription: Prescription
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrescriptionDetailsArgs) return false
        if (prescription != other.prescription) return false
        return true
    }

    override fun hashCode(): Int {
        return prescription.hashCode()
    }

    override fun toString(): String {
        return "PrescriptionDetailsFragmentArgs(" +
                "prescription=" + prescription +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrescriptionDetailsArgs {
            bundle.classLoader = PrescriptionDetailsArgs::class.java.classLoader
            val __prescription : Prescription?
            if (bundle.containsKey("prescription")) {
                // The type check runs only when the key exists, so a Prescription that is neither
                // Parcelable nor Serializable surfaces as UnsupportedOperationException instead of
                // a missing-argument error.
                if (Parcelable::class.java.isAssignableFrom(Prescription::class.java) ||
                    Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                    // Casting to the nullable type lets a stored null pass through here, so the
                    // next check can report it.
                    __prescription = bundle.get("prescription") as Prescription?
                } else {
                    throw UnsupportedOperationException(Prescription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__prescription == null) {
                    throw IllegalArgumentException("Argument \"prescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prescription\" is missing and does not have an android:defaultValue")
            }
            return PrescriptionDetailsArgs(__prescription)
        }
    }
}
