/*
 * Builds the navigation actions from the drug lookup flow to its results screen, its search bar
 * and its terms dialog. Two private classes each hold a single argument, pack it into a new Bundle
 * on every read and compare by that argument. The companion factories are the only way to create
 * them.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class ZalnoTroNavDirections private constructor() {
  /**
   * Sends the chosen member to the results screen. The member is non-null, so neither its hash nor
   * its bundle entry is guarded for null.
   */
  private class ToZalnoTroResults(
    val selectedMember: Member
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.toZalnoTroResults

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the Member class when the arguments are read. A Member that is neither
        // Parcelable nor Serializable fails there, not in toZalnoTroResults.
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
          result.putParcelable("selectedMember", this.selectedMember as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
          result.putSerializable("selectedMember", this.selectedMember as Serializable)
        } else {
          throw UnsupportedOperationException(Member::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality and hashCode both rest only on selectedMember, so they follow Member's own equals
     * and hashCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToZalnoTroResults) return false

      if (this.selectedMember != other.selectedMember) return false

      return true
    }

    override fun hashCode(): Int {
      return this.selectedMember.hashCode()
    }

    override fun toString(): String {
      return "ToZalnoTroResults(selectedMember=${this.selectedMember})"
    }
  }

  /**
   * Passes the selected item text to the search bar as a plain string, so it needs no Parcelable
   * or Serializable check.
   */
  private class ToZalnoTroSearchBar(
    val selectedItem: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.toZalnoTroSearchBar

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selectedItem", this.selectedItem)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToZalnoTroSearchBar) return false

      if (this.selectedItem != other.selectedItem) return false

      return true
    }

    override fun hashCode(): Int {
      return this.selectedItem.hashCode()
    }

    override fun toString(): String {
      return "ToZalnoTroSearchBar(selectedItem=${this.selectedItem})"
    }
  }

  companion object {
    public fun toZalnoTroResults(selectedMember: Member): NavDirections =
        ToZalnoTroResults(selectedMember)

    public fun toZalnoTroSearchBar(selectedItem: String): NavDirections =
        ToZalnoTroSearchBar(selectedItem)

    /**
     * Carries only the action ID, with no arguments.
     */
    public fun zalnoTroTermsAndConditionsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.showZalnoTroTermsAndConditions)
  }
}
