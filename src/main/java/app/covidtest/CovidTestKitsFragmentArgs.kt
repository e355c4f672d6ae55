/*
 * Rebuilds the covid test kits screen's navigation argument from a Bundle. The single key
 * covidTestKitsAvailableDetails must be present and non-null, and any other case throws.
 */
package app.covidtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import java.io.Serializable

data class CovidTestKitsFragmentArgs(
    val covidTestKitsAvailableDetails: CovidTestKitsAvailabilityDetails,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CovidTestKitsFragmentArgs {
            // The class loader is set before the value is read so that the bundle can unparcel the
            // app's own CovidTestKitsAvailabilityDetails class.
            bundle.classLoader = CovidTestKitsFragmentArgs::class.java.classLoader
            val __covidTestKitsAvailableDetails : CovidTestKitsAvailabilityDetails?
            if (bundle.containsKey("covidTestKitsAvailableDetails")) {
                // This check runs before the read. A class that is neither Parcelable nor
                // Serializable could not have been stored in a Bundle, so it ends in
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java)) {
                    __covidTestKitsAvailableDetails =
                            bundle.get("covidTestKitsAvailableDetails") as CovidTestKitsAvailabilityDetails?
                } else {
                    throw UnsupportedOperationException(CovidTestKitsAvailabilityDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null, for example after putParcelable(key,
                // null), lands here rather than in the missing-key branch.
                if (__covidTestKitsAvailableDetails == null) {
                    throw IllegalArgumentException("Argument \"covidTestKitsAvailableDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"covidTestKitsAvailableDetails\" is missing and does not have an android:defaultValue")
            }
            return CovidTestKitsFragmentArgs(__covidTestKitsAvailableDetails)
        }
    }
}
