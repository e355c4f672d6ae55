/*
 * Describes the two navigation actions out of the fingerprint setup screen, to its failure and
 * success destinations, each carrying an optional DeepLink. The companion factories build them,
 * and the navigation component reads actionId and arguments to move and to pass the Bundle that
 * the destination's Args fromBundle reads back.
 */
package app.fingerprint

import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * The private constructor keeps the outer class from being instantiated; only its nested actions
 * and companion factories are used.
 */
public abstract class FingerprintSetupFragmentDirections private constructor() {
    data class ToFingerprintSetupFailure(
        val deepLink: DeepLink?
    ) : NavDirections {
        override val actionId: Int = R.id.toFingerprintSetupFailure

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // DeepLink is stored as Parcelable when it implements it, else as Serializable; a
                // null deepLink is still written under the key, and the receiving side reads it
                // back as null.
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putParcelable("deepLink", this.deepLink as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putSerializable("deepLink", this.deepLink as? Serializable)
                }
                return result
            }
    }

    data class ToFingerprintSetupSuccess(
        val deepLink: DeepLink?
    ) : NavDirections {
        override val actionId: Int = R.id.toFingerprintSetupSuccess

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putParcelable("deepLink", this.deepLink as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putSerializable("deepLink", this.deepLink as? Serializable)
                }
                return result
            }
    }

    public companion object {
        public fun actionToFingerprintSetupFailure(deepLink: DeepLink?): NavDirections =
            ToFingerprintSetupFailure(deepLink)

        public fun actionToFingerprintSetupSuccess(deepLink: DeepLink?): NavDirections =
            ToFingerprintSetupSuccess(deepLink)
    }
}
