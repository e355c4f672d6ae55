/*
 * Rebuilds the dialog's single required StopCodeType argument from a Bundle. A missing key or a
 * stored null is rejected with IllegalArgumentException.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.prescription.StopCodeType
import java.io.Serializable

data class ZalnoTroNotAvailableDialogFragmentArgs(
  val stopCode: StopCodeType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZalnoTroNotAvailableDialogFragmentArgs {
      bundle.setClassLoader(ZalnoTroNotAvailableDialogFragmentArgs::class.java.classLoader)
      val __stopCode : StopCodeType?
      if (bundle.containsKey("stopCode")) {
        // The check is made on the class, not the value, so its result is the same on every call;
        // enums are Serializable and pass.
        if (Parcelable::class.java.isAssignableFrom(StopCodeType::class.java) ||
            Serializable::class.java.isAssignableFrom(StopCodeType::class.java)) {
          // The nullable cast lets a stored null through, so the check below can report it with
          // its own message instead of failing in the cast.
          __stopCode = bundle.get("stopCode") as StopCodeType?
        } else {
          throw UnsupportedOperationException(StopCodeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__stopCode == null) {
          throw IllegalArgumentException("Argument \"stopCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stopCode\" is missing and does not have an android:defaultValue")
      }
      // Every other path threw, so __stopCode is definitely assigned and smart-cast to non-null
      // here.
      return ZalnoTroNotAvailableDialogFragmentArgs(__stopCode)
    }
  }
}
