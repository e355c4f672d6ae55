/*
 * Builds navigation actions out of the kits screen, each carrying the availability details. The
 * shared factory either delegates to ScreenDirections for the acknowledgement dialog or returns a
 * ToCovidTestKitsAction, whose Bundle is built anew on each read of arguments.
 */
package app.covidtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation.ScreenDirections
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class CovidTestKitsFragmentDirections {
    class DirectionsFactory {
        fun toCovidTestKitsAcknowledgement(covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails): NavDirections =
            ScreenDirections.showCovidTestKitsAcknowledgementDialog(covidTestKitsAvailabilityDetails)

        fun toCovidTestKits(covidTestKitsAvailableDetails: CovidTestKitsAvailabilityDetails): NavDirections =
            ToCovidTestKitsAction(covidTestKitsAvailableDetails)
    }

    /**
     * Navigation action for the R.id.toCovidTestKits destination; its equality, hash and string
     * form depend only on the details value.
     */
    class ToCovidTestKitsAction(
        covidTestKitsAvailableDetails: CovidTestKitsAvailabilityDetails
    ) : NavDirections {
        override val actionId: Int = R.id.toCovidTestKits

        val covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails

        init {
            covidTestKitsAvailabilityDetails = covidTestKitsAvailableDetails
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that is both is stored as Parcelable; the
                // key used is covidTestKitsAvailableDetails.
                if (Parcelable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java)) {
                    result.putParcelable("covidTestKitsAvailableDetails", this.covidTestKitsAvailabilityDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java)) {
                    result.putSerializable("covidTestKitsAvailableDetails", this.covidTestKitsAvailabilityDetails as Serializable?)
                } else {
                    // Reached only when the details class is neither Parcelable nor Serializable,
                    // and then thrown on each read of arguments.
                    throw UnsupportedOperationException(CovidTestKitsAvailabilityDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An is check; the class is final, so only other instances of it can match.
            if (other !is ToCovidTestKitsAction) return false
            if (covidTestKitsAvailabilityDetails != other.covidTestKitsAvailabilityDetails) return false
            return true
        }

        override fun hashCode(): Int {
            return covidTestKitsAvailabilityDetails.hashCode()
        }

        override fun toString(): String {
            return "ToCovidTestKits(covidTestKitsAvailableDetails=" + covidTestKitsAvailabilityDetails + ")"
        }
    }

    companion object {
        /**
         * One shared factory; it holds no state.
         */
        val factory = DirectionsFactory()
    }
}
