/*
 * Builds the NavDirections objects for navigation actions that leave the settings screen. Both the
 * outer class and Factory have non-public constructors, so callers go through the shared FACTORY
 * instance. Actions without arguments use ActionOnlyNavDirections, and one action delegates to
 * ScreenDirections.trappedUser. Two actions use private classes that pack their arguments into a
 * new Bundle whenever the navigation library reads arguments. Those classes define value-based
 * equality and hashing, so two directions built from equal arguments compare equal.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.ScreenDirections
import com.fentero.core.data.remote.account.Coverage
import com.weltenia.medcopharmacy.R
import java.util.Arrays

class SettingsFragmentDirections private constructor() {
  companion object {
    val FACTORY: Factory = Factory()
  }

  public class Factory internal constructor() {
    fun toChooseAdditionalBenefits(defaultCoverageGroupId: String,
        coverages: Array<Coverage>): NavDirections = ToChooseAdditionalBenefitsDirections(defaultCoverageGroupId,
        coverages)

    fun toPreferredName(): NavDirections = ActionOnlyNavDirections(R.id.toPreferredNameFragment)

    /**
     * This builds no directions of its own; the action id and arguments both come from
     * ScreenDirections.trappedUser.
     */
    fun toAdditionalBenefitsOptions(defaultCoverageGroupId: String,
        coverages: Array<Coverage>): NavDirections = ScreenDirections.trappedUser(defaultCoverageGroupId,
        coverages)

    fun toCommunicationPreferences(navigateBackToDestinationId: Int): NavDirections =
        ToCommunicationPreferencesDirections(navigateBackToDestinationId)

    fun toTwoStepVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.toTwoStepVerificationSettings)
  }

  private class ToChooseAdditionalBenefitsDirections(defaultCoverageGroupId: String, coverages:
      Array<Coverage>) : NavDirections {
    private val defaultCoverageGroupId: String

    private val coverages: Array<Coverage>

    override val actionId: Int = R.id.toChooseAdditionalBenefits

    init {
      this.defaultCoverageGroupId = defaultCoverageGroupId
      this.coverages = coverages
    }

    /**
     * A fresh Bundle is built on each access; the keys defaultCoverageGroupId and coverages are
     * the names the destination must read its arguments under.
     */
    override val arguments: Bundle get() {
      var result : Bundle =  Bundle()
      result.putString("defaultCoverageGroupId", this.defaultCoverageGroupId)
      result.putParcelableArray("coverages", this.coverages)
      return result
    }

    /**
     * Arrays compared with != compare by reference, so contentEquals compares the coverages
     * element by element; two instances with the same group id and equal elements are equal even
     * if they hold different array objects.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToChooseAdditionalBenefitsDirections) return false

      if (this.defaultCoverageGroupId != other.defaultCoverageGroupId) return false
      if (!this.coverages.contentEquals(other.coverages)) return false
      return true
    }

    /**
     * Combines the group id hash with the array's content hash using the usual 31 multiplier,
     * matching equals: for example, two different arrays with equal elements give the same hash.
     */
    override fun hashCode(): Int {
      var result = defaultCoverageGroupId.hashCode()
      result = 31 * result + coverages.contentHashCode()
      return result
    }

    override fun toString(): String =
        "ToChooseAdditionalBenefits(defaultCoverageGroupId=$defaultCoverageGroupId, coverages=${Arrays.toString(coverages)})"
  }

  private class ToCommunicationPreferencesDirections(navigateBackToDestinationId: Int) :
      NavDirections {
    private val navigateBackToDestinationId: Int

    override val actionId: Int = R.id.toCommunicationPreferencesFragment

    init {
      this.navigateBackToDestinationId = navigateBackToDestinationId
    }

    /**
     * The id is stored as an Int under the key navigateBackToDestinationId; a new Bundle is built
     * on every read.
     */
    override val arguments: Bundle get() {
      var result : Bundle =  Bundle()
      result.putInt("navigateBackToDestinationId", this.navigateBackToDestinationId)
      return result
    }

    /**
     * Only the destination id is compared, since the action id is fixed for this class.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToCommunicationPreferencesDirections) return false

      if (this.navigateBackToDestinationId != other.navigateBackToDestinationId) return false
      return true
    }

    override fun hashCode(): Int = navigateBackToDestinationId.hashCode()

    override fun toString(): String =
        "ToCommunicationPreferencesFragment(navigateBackToDestinationId=$navigateBackToDestinationId)"
  }
}
