/*
 * Builds the navigation actions that open the drug lookup result dialogs and the drug detail
 * screen. Each private class pairs a fixed action ID with arguments that it packs into a new
 * Bundle on every read of arguments. Each also gives value-based equals, hashCode and toString
 * over its constructor fields. Callers reach these classes only through the companion factory
 * methods, which return them as NavDirections, and actions with no arguments are plain
 * ActionOnlyNavDirections. Argument keys are string literals, so the receiving destinations must
 * read the same names.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.zalnotro.RetailRefillLimit
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * It is never instantiated: the constructor is private and the class is abstract, so it only
 * groups the nested directions and the companion factories.
 */
abstract class ZalnoTroDialogDirections private constructor() {
  /**
   * Arguments for the covered dialog: a retail flag and a pharmacy name. The field is nullable,
   * though the companion factory replaces null with an empty string before construction.
   */
  private class ShowCoveredDialog(
    val isRetailPharmacy: Boolean,
    val pharmacyName: String?
  ) : NavDirections {
    /**
     * Two instances are equal when both fields match, so directions built from the same inputs
     * compare equal even though each is a new object.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowCoveredDialog) return false

      if (this.isRetailPharmacy != other.isRetailPharmacy) return false
      if (this.pharmacyName != other.pharmacyName) return false

      return true
    }

    override val actionId: Int
      get() = R.id.showCoveredDialog

    /**
     * A new Bundle is built on each access, and putString also accepts a null name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRetailPharmacy", this.isRetailPharmacy)
        result.putString("pharmacyName", this.pharmacyName)
        return result
      }

    override fun hashCode(): Int {
      var result = this.isRetailPharmacy.hashCode()
      // Example: isRetailPharmacy true (Boolean hash 1231) with pharmacyName null gives 31 * 1231
      // + 0 = 38161.
      result = 31 * result + (this.pharmacyName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ShowCoveredDialog(isRetailPharmacy=" + this.isRetailPharmacy + ", pharmacyName=" + this.pharmacyName + ")"
    }
  }

  /**
   * Carries the refill limit, which may be null, and six flags naming the limitations that apply
   * to the covered drug.
   */
  private class ShowCoveredWithLimitationsDialog(
    val retailRefillLimit: RetailRefillLimit?,
    val limitedDaysSupply: Boolean,
    val limitedFills: Boolean,
    val limitedQuantity: Boolean,
    val priorAuthorizationRequired: Boolean,
    val clinicalReviewRequired: Boolean,
    val stepTherapyRequired: Boolean
  ) : NavDirections {
    /**
     * All seven fields take part, in constructor order, and retailRefillLimit is compared through
     * its own equals, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowCoveredWithLimitationsDialog) return false

      if (this.retailRefillLimit != other.retailRefillLimit) return false
      if (this.limitedDaysSupply != other.limitedDaysSupply) return false
      if (this.limitedFills != other.limitedFills) return false
      if (this.limitedQuantity != other.limitedQuantity) return false
      if (this.priorAuthorizationRequired != other.priorAuthorizationRequired) return false
      if (this.clinicalReviewRequired != other.clinicalReviewRequired) return false
      if (this.stepTherapyRequired != other.stepTherapyRequired) return false

      return true
    }

    override val actionId: Int
      get() = R.id.showCoveredWithLimitationsDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("limitedDaysSupply", this.limitedDaysSupply)
        result.putBoolean("limitedFills", this.limitedFills)
        result.putBoolean("limitedQuantity", this.limitedQuantity)
        result.putBoolean("priorAuthorizationRequired", this.priorAuthorizationRequired)
        result.putBoolean("clinicalReviewRequired", this.clinicalReviewRequired)
        // The check looks at the declared RetailRefillLimit class, not the value, so it takes the
        // same branch on every call. The nullable casts let a null limit be stored as a null
        // entry.
        if (Parcelable::class.java.isAssignableFrom(RetailRefillLimit::class.java)) {
          result.putParcelable("retailRefillLimit", this.retailRefillLimit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RetailRefillLimit::class.java)) {
          result.putSerializable("retailRefillLimit", this.retailRefillLimit as Serializable?)
        } else {
          // This is reached only if RetailRefillLimit implements neither interface, and then on
          // every read of arguments rather than when the direction is created.
          throw UnsupportedOperationException(RetailRefillLimit::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("stepTherapyRequired", this.stepTherapyRequired)
        return result
      }

    override fun hashCode(): Int {
      // A null limit starts the hash at 0. If limitedDaysSupply is false (hash 1237), the next
      // step gives 31 * 0 + 1237 = 1237.
      var result = this.retailRefillLimit?.hashCode() ?: 0
      result = 31 * result + this.limitedDaysSupply.hashCode()
      result = 31 * result + this.limitedFills.hashCode()
      result = 31 * result + this.limitedQuantity.hashCode()
      result = 31 * result + this.priorAuthorizationRequired.hashCode()
      result = 31 * result + this.clinicalReviewRequired.hashCode()
      result = 31 * result + this.stepTherapyRequired.hashCode()
      return result
    }

    override fun toString(): String {
      return "ShowCoveredWithLimitationsDialog(retailRefillLimit=" + this.retailRefillLimit + ", limitedDaysSupply=" + this.limitedDaysSupply + ", limitedFills=" + this.limitedFills + ", limitedQuantity=" + this.limitedQuantity + ", priorAuthorizationRequired=" + this.priorAuthorizationRequired + ", clinicalReviewRequired=" + this.clinicalReviewRequired + ", stepTherapyRequired=" + this.stepTherapyRequired + ")"
    }
  }

  /**
   * Carries the stop code for the not-available dialog. Unlike the other payloads it is non-null,
   * so its casts are not nullable.
   */
  private class ShowNotAvailableDialog(
    val stopCode: StopCodeType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showNotAvailableDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the same class-level test as above. An enum type takes the Serializable branch
        // because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(StopCodeType::class.java)) {
          result.putParcelable("stopCode", this.stopCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StopCodeType::class.java)) {
          result.putSerializable("stopCode", this.stopCode)
        } else {
          throw UnsupportedOperationException(StopCodeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowNotAvailableDialog) return false

      if (this.stopCode != other.stopCode) return false

      return true
    }

    override fun hashCode(): Int {
      val result = this.stopCode.hashCode()
      return result
    }

    override fun toString(): String {
      return "ShowNotAvailableDialog(stopCode=" + this.stopCode + ")"
    }
  }

  /**
   * Only tells the outside-of-plan dialog whether home delivery applies.
   */
  private class ShowOutsideOfPlanDialog(
    val isHomeDelivery: Boolean
  ) : NavDirections {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowOutsideOfPlanDialog) return false

      if (this.isHomeDelivery != other.isHomeDelivery) return false

      return true
    }

    override val actionId: Int
      get() = R.id.showOutsideOfPlanDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHomeDelivery", this.isHomeDelivery)
        return result
      }

    override fun hashCode(): Int {
      val result = this.isHomeDelivery.hashCode()
      return result
    }

    override fun toString(): String {
      return "ShowOutsideOfPlanDialog(isHomeDelivery=" + this.isHomeDelivery + ")"
    }
  }

  /**
   * zalnoTroDrug may be null. In that case the bundle holds a null entry under its key.
   */
  private class ToMeldeRelFragment(
    val zalnoTroDrug: ZalnoTroDrug?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.toMeldeRelFragment

    /**
     * Depending on how ZalnoTroDrug is declared, the drug goes in as a Parcelable or as a
     * Serializable under the zalnoTroDrug key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
          result.putParcelable("zalnoTroDrug", this.zalnoTroDrug as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
          result.putSerializable("zalnoTroDrug", this.zalnoTroDrug as Serializable?)
        } else {
          throw UnsupportedOperationException(ZalnoTroDrug::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMeldeRelFragment) return false

      if (this.zalnoTroDrug != other.zalnoTroDrug) return false

      return true
    }

    override fun hashCode(): Int {
      // A null drug hashes to 0, which matches equals treating two null drugs as equal.
      var result = this.zalnoTroDrug?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "ToMeldeRelFragment(zalnoTroDrug=" + this.zalnoTroDrug + ")"
    }
  }

  /**
   * These are the factory entry points. Each returns a new NavDirections typed only by the
   * interface, so callers cannot reach the private fields.
   */
  companion object {
    public fun toMeldeRelFragment(zalnoTroDrug: ZalnoTroDrug?): NavDirections = ToMeldeRelFragment(zalnoTroDrug)

    /**
     * ActionOnlyNavDirections carries just the action ID with an empty argument bundle, for
     * dialogs that need no input. The not-able-to-quote and not-covered factories work the same
     * way.
     */
    public fun consultHealthPlanDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.showConsultHealthPlanDialog)

    /**
     * The parameter is named retailPharmacy, but it travels under the key isRetailPharmacy. The
     * receiving side must read that key. A missing pharmacyName goes as an empty name, since the
     * dialog's arguments require one and show a blank name as the generic message.
     */
    public fun coveredDialog(retailPharmacy: Boolean, pharmacyName: String?): NavDirections =
        ShowCoveredDialog(retailPharmacy, pharmacyName ?: "")

    /**
     * Forwards the seven values unchanged and in the same order. Swapping two Boolean arguments at
     * a call site still compiles, but then the dialog receives the flags under the other keys.
     */
    public fun coveredWithLimitationsDialog(
      retailRefillLimit: RetailRefillLimit?,
      limitedDaysSupply: Boolean,
      limitedFills: Boolean,
      limitedQuantity: Boolean,
      priorAuthorizationRequired: Boolean,
      clinicalReviewRequired: Boolean,
      stepTherapyRequired: Boolean
    ): NavDirections = ShowCoveredWithLimitationsDialog(retailRefillLimit, limitedDaysSupply,
        limitedFills, limitedQuantity, priorAuthorizationRequired, clinicalReviewRequired,
        stepTherapyRequired)

    public fun notAbleToQuoteDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.showNotAbleToQuoteDialog)

    /**
     * stopCode is non-null here, so the Bundle gets a non-null stopCode entry unless StopCodeType
     * fails the type check.
     */
    public fun notAvailableDialog(stopCode: StopCodeType): NavDirections =
        ShowNotAvailableDialog(stopCode)

    public fun notCoveredDialog(): NavDirections = ActionOnlyNavDirections(R.id.showNotCoveredDialog)

    public fun outsideOfPlanDialog(isHomeDelivery: Boolean): NavDirections =
        ShowOutsideOfPlanDialog(isHomeDelivery)
  }
}
