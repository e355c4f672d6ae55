/*
 * Builds the navigation action to the prescription details screen. toPrescriptionDetails wraps a
 * Prescription in a private action whose arguments Bundle is rebuilt on each read. It uses the
 * same key that PrescriptionDetailsArgs.fromBundle reads.
 */
package app.prescription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class PrescriptionDirections private constructor() {
    private data class ToPrescriptionDetailsAction(
        val prescription: Prescription
    ) : NavDirections {
        override val actionId: Int = R.id.toPrescriptionDetails

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                @Suppress("DEPRECATION")
                val result =
                    Bundle()
                if (Parcelable::class.java.isAssignableFrom(Prescription::class.java)) {
                    result.putParcelable("prescription", this@ToPrescriptionDetailsAction
                        .prescription as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                    result.putSerializable("prescription", this@ToPrescriptionDetailsAction
                        .prescription as Serializable)
                } else {
                    throw UnsupportedOperationException(Prescription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * equals and hashCode depend only on the prescription, so two actions for the same
         * prescription compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToPrescriptionDetailsAction) return false
            if (prescription != other.prescription) return false
            return true
        }

        override fun hashCode(): Int {
            return prescription.hashCode()
        }

        override fun toString(): String {
            return "ToPrescriptionDetails(" +
                    "prescription=" + prescription +
                    ")"
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so the private action type stays hidden from
         * callers.
         */
        fun toPrescriptionDetails(prescription: Prescription): NavDirections {
            return ToPrescriptionDetailsAction(prescription)
        }
    }
}
