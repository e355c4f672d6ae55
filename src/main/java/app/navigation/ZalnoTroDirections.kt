/*
 * Builds the NavDirections value for the toMeldeRelFragment action, carrying an optional
 * ZalnoTroDrug in its Bundle. The companion function creates the class, and reading arguments
 * writes the drug with Parcelable or Serializable storage, chosen at run time from the drug's
 * class.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class ZalnoTroDirections private constructor() {
    /**
     * zalnoTroDrug may be null. The key is still written, holding null, so the receiver finds
     * "zalnoTroDrug" present with no drug.
     */
    class ToMeldeRelFragment(val zalnoTroDrug: ZalnoTroDrug?) : NavDirections {
        override val actionId: Int = R.id.toMeldeRelFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
                    // The nullable casts let a null drug pass through without a cast failure. The
                    // class check looks at ZalnoTroDrug itself, not at the value, so it still
                    // works when the value is null.
                    result.putParcelable("zalnoTroDrug", this.zalnoTroDrug as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
                    result.putSerializable("zalnoTroDrug", this.zalnoTroDrug as Serializable?)
                } else {
                    throw UnsupportedOperationException(ZalnoTroDrug::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two directions that both hold null compare equal, because Kotlin's != on nullable values
         * treats null as equal to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToMeldeRelFragment) return false

            if (zalnoTroDrug != other.zalnoTroDrug) return false
            return true
        }

        override fun hashCode(): Int {
            // A null drug hashes to 0, which keeps hashCode in step with equals for the null case.
            var result = zalnoTroDrug?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "ToMeldeRelFragment(zalnoTroDrug=$zalnoTroDrug)"
        }
    }

    companion object {
        fun toMeldeRelFragment(zalnoTroDrug: ZalnoTroDrug?): NavDirections =
            ToMeldeRelFragment(zalnoTroDrug)
    }
}
