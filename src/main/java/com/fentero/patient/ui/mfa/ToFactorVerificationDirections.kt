/*
 * Builds the navigation action to the factor verification screen together with its arguments. The
 * data class keeps the values, and arguments packs them into a new Bundle each time it is read, so
 * repeated reads give equal contents. The companion function is the factory callers use, and
 * deepLink defaults to null there.
 */
package com.fentero.patient.ui.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R
import java.io.Serializable

public abstract class ToFactorVerificationDirections private constructor() {
  public data class ToFactorVerification(
    public val emailAuthenticator: Authenticator.Email?,
    public val smsAuthenticator: Authenticator.Sms?,
    public val selectedAuthenticator: Authenticator,
    public val isFromIntro: Boolean,
    public val challengeId: String?,
    public val isLoginFlow: Boolean,
    public val name: String?,
    public val deepLink: DeepLink?,
  ) : NavDirections {
    public override val actionId: Int = R.id.toFactorVerification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each object argument is stored as Parcelable when its class implements Parcelable, or
        // else as Serializable. If neither applies, reading arguments throws
        // UnsupportedOperationException instead of returning a Bundle. The nullable cast lets a
        // null email authenticator be stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java)) {
          result.putParcelable("emailAuthenticator", this.emailAuthenticator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java)) {
          result.putSerializable("emailAuthenticator", this.emailAuthenticator as Serializable?)
        } else {
          throw UnsupportedOperationException(Authenticator.Email::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java)) {
          result.putParcelable("smsAuthenticator", this.smsAuthenticator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java)) {
          result.putSerializable("smsAuthenticator", this.smsAuthenticator as Serializable?)
        } else {
          throw UnsupportedOperationException(Authenticator.Sms::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The selected authenticator is non-null, so it is cast without the nullable marker.
        if (Parcelable::class.java.isAssignableFrom(Authenticator::class.java)) {
          result.putParcelable("selectedAuthenticator", this.selectedAuthenticator as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Authenticator::class.java)) {
          result.putSerializable("selectedAuthenticator",
              this.selectedAuthenticator as Serializable)
        } else {
          throw UnsupportedOperationException(Authenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromIntro", this.isFromIntro)
        // A null challengeId or name is still written, as a null string under its key.
        result.putString("challengeId", this.challengeId)
        result.putBoolean("isLoginFlow", this.isLoginFlow)
        result.putString("name", this.name)
        // Unlike the authenticators, a DeepLink type that is neither Parcelable nor Serializable
        // is skipped without an exception, which leaves the key out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putParcelable("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public
        fun toFactorVerification(emailAuthenticator: Authenticator.Email?,
        smsAuthenticator: Authenticator.Sms?, selectedAuthenticator: Authenticator,
        isFromIntro: Boolean, challengeId: String?, isLoginFlow: Boolean, name: String?,
        deepLink: DeepLink? = null): NavDirections = ToFactorVerification(emailAuthenticator,
        smsAuthenticator, selectedAuthenticator, isFromIntro, challengeId, isLoginFlow, name,
        deepLink)
  }
}
