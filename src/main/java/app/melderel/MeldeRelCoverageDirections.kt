/*
 * Builds the navigation action to the no-delivery dialog, carrying one StopCodeType under the key
 * "stopCode". The companion factory is the only way to build the private data class. The data
 * class picks Parcelable or Serializable storage each time its bundle is read.
 */
package app.melderel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.prescription.StopCodeType
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class MeldeRelCoverageDirections {

    companion object {
        fun toNoDeliveryDialogDirections(
            stopCode: StopCodeType
        ): NavDirections = ToMeldeRelCoverageDetailsNoDeliveryDialogFragment(stopCode)
    }

    private data class ToMeldeRelCoverageDetailsNoDeliveryDialogFragment(
        val stopCode: StopCodeType
    ) : NavDirections {
        override val actionId: Int = R.id.toMeldeRelCoverageDetailsNoDeliveryDialogFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on StopCodeType's class, so the same branch is taken on
                // every read. Parcelable is checked before Serializable.
                if (Parcelable::class.java.isAssignableFrom(StopCodeType::class.java)) {
                    result.putParcelable("stopCode", this@ToMeldeRelCoverageDetailsNoDeliveryDialogFragment.stopCode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StopCodeType::class.java)) {
                    result.putSerializable("stopCode", this@ToMeldeRelCoverageDetailsNoDeliveryDialogFragment.stopCode as Serializable)
                } else {
                    // A StopCodeType that is neither Parcelable nor Serializable fails here, when
                    // arguments is read, not when the directions are built.
                    throw UnsupportedOperationException(StopCodeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
