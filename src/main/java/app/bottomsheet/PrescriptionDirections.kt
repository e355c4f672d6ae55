/*
 * Builds the navigation action that opens prescription details and carries the chosen prescription
 * as a Bundle argument. The companion factory wraps the prescription in ToPrescriptionDetails,
 * which fixes the action id and builds a new Bundle each time arguments is read. Equality and hash
 * depend only on the prescription, so directions for equal prescriptions compare equal.
 */
package app.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * The private constructor means this type only groups the factory and the action class; it is
 * never built itself.
 */
abstract class PrescriptionDirections private constructor() {
    companion object {
        fun toPrescriptionDetails(prescription: Prescription): NavDirections =
            ToPrescriptionDetails(
                prescription
            )
    }

    class ToPrescriptionDetails(val prescription: Prescription) : NavDirections {
        override val actionId: Int = R.id.toPrescriptionDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on Prescription's class, not the instance, so every read takes
                // the same branch; Parcelable is chosen when both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(Prescription::class.java)) {
                    result.putParcelable("prescription", this.prescription as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                    result.putSerializable("prescription", this.prescription as Serializable)
                } else {
                    // Fails when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(Prescription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToPrescriptionDetails) return false

            if (prescription != other.prescription) return false

            return true
        }

        override fun hashCode() = prescription.hashCode()

        override fun toString() = "ToPrescriptionDetails(prescription=$prescription)"
    }
}
