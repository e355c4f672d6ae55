/*
 * Reads the one required Boolean navigation argument out of a Bundle, throwing
 * IllegalArgumentException when the key is absent because the argument has no default value.
 */
package app.zalnotro

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalnoTroAlternativeMedicationsFragmentArgs(
  val isGeneric: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZalnoTroAlternativeMedicationsFragmentArgs {
      bundle.setClassLoader(ZalnoTroAlternativeMedicationsFragmentArgs::class.java.classLoader)
      val __isGeneric : Boolean
      // The key is checked first because getBoolean returns false for a missing key, which would
      // look the same as a passed false.
      if (bundle.containsKey("isGeneric")) {
        __isGeneric = bundle.getBoolean("isGeneric")
      } else {
        throw IllegalArgumentException("Required argument \"isGeneric\" is missing and does not have an android:defaultValue")
      }
      return ZalnoTroAlternativeMedicationsFragmentArgs(__isGeneric)
    }
  }
}
