/*
 * Carries the single required edit-mode flag for the frequency screen between a Bundle and a typed
 * object. toBundle and fromBundle use the same key, so renaming it on one side breaks the round
 * trip.
 */
package app.reminder.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReminderFrequencyFragmentArgs(
  val isInEditMode: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isInEditMode", this.isInEditMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReminderFrequencyFragmentArgs {
      bundle.setClassLoader(ReminderFrequencyFragmentArgs::class.java.classLoader)
      val __isInEditMode : Boolean
      // A missing key throws instead of falling back to false, which getBoolean alone would
      // return.
      if (bundle.containsKey("isInEditMode")) {
        __isInEditMode = bundle.getBoolean("isInEditMode")
      } else {
        throw IllegalArgumentException("Required argument \"isInEditMode\" is missing and does not have an android:defaultValue")
      }
      return ReminderFrequencyFragmentArgs(__isInEditMode)
    }
  }
}
