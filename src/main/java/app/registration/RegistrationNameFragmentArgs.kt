/*
 * Holds the navigation arguments for a registration name screen, read from a Bundle by fromBundle.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationNameFragmentArgs(
  val isInEditMode: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationNameFragmentArgs {
      bundle.setClassLoader(RegistrationNameFragmentArgs::class.java.classLoader)
      val __isInEditMode : Boolean
      // containsKey is checked because getBoolean alone would return false for a missing key and
      // hide the absent argument.
      if (bundle.containsKey("isInEditMode")) {
        __isInEditMode = bundle.getBoolean("isInEditMode")
      } else {
        throw IllegalArgumentException("Required argument \"isInEditMode\" is missing and does not have an android:defaultValue")
      }
      return RegistrationNameFragmentArgs(__isInEditMode)
    }
  }
}
