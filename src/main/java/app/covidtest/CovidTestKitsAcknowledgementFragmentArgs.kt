/*
 * Typed navigation arguments for the acknowledgement screen, holding one availability-details
 * value. fromBundle rebuilds them from a Bundle and rejects a missing key, a null value or a type
 * that a Bundle can't hold.
 */
package app.covidtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import java.io.Serializable

data class CovidTestKitsAcknowledgementFragmentArgs(
    val covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, then compares only the details value.
        if (other == null || this::class.java != other::class.java) return false

        other as CovidTestKitsAcknowledgementFragmentArgs

        if (covidTestKitsAvailabilityDetails != other.covidTestKitsAvailabilityDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return covidTestKitsAvailabilityDetails.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CovidTestKitsAcknowledgementFragmentArgs {
            // Points the bundle at this class's loader so the stored details can be unmarshalled
            // into the app's own class.
            bundle.classLoader = CovidTestKitsAcknowledgementFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("covidTestKitsAvailabilityDetails")) {
                throw IllegalArgumentException("Required argument \"covidTestKitsAvailabilityDetails\" is missing and does not have an android:defaultValue")
            }

            // The check is on the class, not the value: the details type must be Parcelable or
            // Serializable for bundle.get to return it.
            if (Parcelable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java) ||
                Serializable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java)
            ) {
                // A key that is present but mapped to null fails here.
                val covidTestKitsAvailabilityDetails = bundle.get("covidTestKitsAvailabilityDetails") as CovidTestKitsAvailabilityDetails? ?: throw IllegalArgumentException("Argument \"covidTestKitsAvailabilityDetails\" is marked as non-null but was passed a null value.")
                return CovidTestKitsAcknowledgementFragmentArgs(covidTestKitsAvailabilityDetails)
            } else {
                throw UnsupportedOperationException(CovidTestKitsAvailabilityDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
