/*
 * Carries the single isInEditMode flag for the reminder times screen, writing it to and reading it
 * from a Bundle under the same key.
 */
package app.reminder.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReminderTimesFragmentArgs(val isInEditMode: Boolean) : NavArgs {
      fun toBundle(): Bundle {
            val result = Bundle()
            result.putBoolean("isInEditMode", this.isInEditMode)
            return result
      }

      companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): ReminderTimesFragmentArgs {
                  bundle.setClassLoader(ReminderTimesFragmentArgs::class.java.classLoader)
                  // The argument has no default, so a bundle without the key throws here; a
                  // present key is read with getBoolean.
                  if (!bundle.containsKey("isInEditMode")) {
                        throw IllegalArgumentException(
                              "Required argument \"isInEditMode\" is missing and does not have an android:defaultValue")
                  }
                  return ReminderTimesFragmentArgs(bundle.getBoolean("isInEditMode"))
            }
      }
}
