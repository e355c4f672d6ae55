package app.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * Builds settings navigation actions; the fingerprint setup action carries an isMigrated flag and
 * an optional deep link in its Bundle. The private constructor leaves the companion functions as
 * the only entry points.
 */
abstract class SettingsNavDirections private constructor() {
  private data class ToFingerprintSetup(val isMigrated: Boolean, val deepLink: DeepLink?) :
      NavDirections {
    override val actionId: Int
      get() = R.id.toFingerprintSetup

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null deep link is still written under the "deepLink" key, so the key is present with a
        // null value.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putParcelable("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        result.putBoolean("isMigrated", this.isMigrated)
        return result
      }
  }

  companion object {
    fun toTwoStepVerificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.toTwoStepVerificationSettings)

    /**
     * deepLink defaults to null, so callers may pass only isMigrated.
     */
    fun toFingerprintSetup(isMigrated: Boolean, deepLink: DeepLink? = null): NavDirections =
        ToFingerprintSetup(isMigrated, deepLink)
  }
}
