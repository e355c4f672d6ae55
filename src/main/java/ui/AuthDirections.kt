/*
 * Builds the navigation actions that leave the authenticator setup flow, each pairing an action id
 * with the arguments it passes. The companion functions are the entry points and return instances
 * of the two nested classes. Each class's arguments getter builds a new Bundle from its fields
 * every time it is read. equals and hashCode compare every field, so two actions built with the
 * same values are equal.
 */
package ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator
import com.weltenia.medcopharmacy.R
import java.io.Serializable

@Suppress("ClassNaming")
abstract class AuthDirections {
  public class ShowFactorSetupSuccessDialog(
    public val authenticator: Authenticator,
    public val shouldSetupBiometric: Boolean,
    public val isTextConfigured: Boolean,
    public val isLoginFlow: Boolean,
    public val isFromIntro: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.showFactorSetupSuccessDialog

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs when arguments is read, so an Authenticator that is neither Parcelable
      // nor Serializable throws UnsupportedOperationException at that point, not when the action
      // is built.
      if (Parcelable::class.java.isAssignableFrom(Authenticator::class.java)) {
        result.putParcelable("authenticator", this.authenticator as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Authenticator::class.java)) {
        result.putSerializable("authenticator", this.authenticator as Serializable)
      } else {
        throw UnsupportedOperationException(Authenticator::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Each flag is stored under a key equal to its property name, and the receiving side must
      // read it by that same name.
      result.putBoolean("shouldSetupBiometric", this.shouldSetupBiometric)
      result.putBoolean("isTextConfigured", this.isTextConfigured)
      result.putBoolean("isLoginFlow", this.isLoginFlow)
      result.putBoolean("isFromIntro", this.isFromIntro)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ShowFactorSetupSuccessDialog) return false
      // authenticator is compared with its own equals, so equality depends on how Authenticator
      // defines it.
      if (this.authenticator != other.authenticator) return false
      if (this.shouldSetupBiometric != other.shouldSetupBiometric) return false
      if (this.isTextConfigured != other.isTextConfigured) return false
      if (this.isLoginFlow != other.isLoginFlow) return false
      if (this.isFromIntro != other.isFromIntro) return false
      return true
    }

    override fun hashCode(): Int {
      // Each field is folded in as result times 31 plus its hash, in declaration order, using the
      // same fields that equals compares.
      var result = this.authenticator.hashCode()
      result = 31 * result + this.shouldSetupBiometric.hashCode()
      result = 31 * result + this.isTextConfigured.hashCode()
      result = 31 * result + this.isLoginFlow.hashCode()
      result = 31 * result + this.isFromIntro.hashCode()
      return result
    }

    override fun toString(): String =
        "ShowFactorSetupSuccessDialog(authenticator=" + authenticator + ", shouldSetupBiometric=" +
        shouldSetupBiometric + ", isTextConfigured=" + isTextConfigured + ", isLoginFlow=" +
        isLoginFlow + ", isFromIntro=" + isFromIntro + ")"
  }

  public class ToFingerprintSetup(
    public val isMigrated: Boolean,
    public val deepLink: DeepLink?
  ) : NavDirections {
    override val actionId: Int = R.id.toFingerprintSetup

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike authenticator, a DeepLink type that is neither Parcelable nor Serializable is left
      // out of the bundle without an error; a null deepLink is stored under the key as null when
      // either branch applies.
      if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
        result.putParcelable("deepLink", this.deepLink as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
        result.putSerializable("deepLink", this.deepLink as Serializable?)
      }
      result.putBoolean("isMigrated", this.isMigrated)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToFingerprintSetup) return false
      if (this.isMigrated != other.isMigrated) return false
      if (this.deepLink != other.deepLink) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.isMigrated.hashCode()
      // A null deepLink adds 0. Example: isMigrated true hashes to 1231, so with no deepLink the
      // result is 1231 times 31, which is 38161.
      result = 31 * result + (this.deepLink?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ToFingerprintSetup(isMigrated=" + isMigrated + ", deepLink=" + deepLink + ")"
  }

  public companion object {
    public fun toShowFactorSetupSuccessDialog(
      authenticator: Authenticator,
      shouldSetupBiometric: Boolean,
      isTextConfigured: Boolean,
      isLoginFlow: Boolean,
      isFromIntro: Boolean
    ): NavDirections = ShowFactorSetupSuccessDialog(authenticator, shouldSetupBiometric,
        isTextConfigured, isLoginFlow, isFromIntro)

    /**
     * deepLink defaults to null, so callers may pass only isMigrated.
     */
    public fun toFingerprintSetup(isMigrated: Boolean, deepLink: DeepLink? = null): NavDirections =
        ToFingerprintSetup(isMigrated, deepLink)
  }
}
