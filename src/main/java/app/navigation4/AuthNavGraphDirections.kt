/*
 * Builds the navigation actions of the auth graph. toLogin wraps its three arguments in a private
 * NavDirections whose Bundle carries them under fixed keys. toOnboarding takes no arguments and
 * uses a plain action-only direction.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class AuthNavGraphDirections private constructor() {
  public companion object {
    /**
     * Every argument has a default, so toLogin() alone sends a null deep link with both flags
     * false.
     */
    public fun toLogin(
      deepLink: DeepLink? = null,
      isSessionTimedOut: Boolean = false,
      suppressBioAuthPrompt: Boolean = false,
    ): NavDirections = ToLogin(deepLink, isSessionTimedOut, suppressBioAuthPrompt)

    public fun toOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.toOnboarding)
  }

  private class ToLogin(
    public val deepLink: DeepLink?,
    public val isSessionTimedOut: Boolean,
    public val suppressBioAuthPrompt: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.toLogin

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // DeepLink's class decides how it is stored: Parcelable is checked first, then
        // Serializable. If it is neither, the key is left out of the Bundle; a null deepLink is
        // still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putParcelable("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        // These key strings must match the argument names the login destination reads.
        result.putBoolean("isSessionTimedOut", this.isSessionTimedOut)
        result.putBoolean("suppressBioAuthPrompt", this.suppressBioAuthPrompt)
        return result
      }

    /**
     * Value equality over all three fields, so directions built from equal arguments compare
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToLogin) return false
      if (this.deepLink != other.deepLink) return false
      if (this.isSessionTimedOut != other.isSessionTimedOut) return false
      if (this.suppressBioAuthPrompt != other.suppressBioAuthPrompt) return false
      return true
    }

    /**
     * Example: deepLink null, isSessionTimedOut true, suppressBioAuthPrompt false gives 31 * (31 *
     * 0 + 1231) + 1237 = 38161 + 1237 = 39398.
     */
    public override fun hashCode(): Int = 31 * (31 * (deepLink?.hashCode() ?: 0) +
        isSessionTimedOut.hashCode()) + suppressBioAuthPrompt.hashCode()

    public override fun toString(): String =
        "ToLogin(deepLink=${deepLink}, isSessionTimedOut=${isSessionTimedOut}, suppressBioAuthPrompt=${suppressBioAuthPrompt})"
  }
}
