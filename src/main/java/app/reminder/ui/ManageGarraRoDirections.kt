/*
 * Gives the navigation action for the toManageGarraRo destination; it passes no arguments, so the
 * result holds only the action id.
 */
package app.reminder.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

@Suppress("ClassNaming")
public abstract class ManageGarraRoDirections {
  public companion object {
    public fun toManageGarraRo(): NavDirections =
        ActionOnlyNavDirections(R.id.toManageGarraRo)
  }
}
