/*
 * Holds the navigation argument for the vaccination details screen and rebuilds it from a Bundle.
 * It throws as soon as the required memberVaccination entry is missing, null or of an unsupported
 * type.
 */
package app.vaccinations.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.ui.vaccinations.MemberVaccination
import java.io.Serializable

data class VaccinationDetailsFragmentArgs(
  val memberVaccination: MemberVaccination
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): VaccinationDetailsFragmentArgs {
      // Setting this class's loader lets the bundle resolve the MemberVaccination class when it
      // unpacks the stored value.
      bundle.classLoader = VaccinationDetailsFragmentArgs::class.java.classLoader
      val __memberVaccination : MemberVaccination?
      if (bundle.containsKey("memberVaccination")) {
        // The value is read only if MemberVaccination is Parcelable or Serializable; otherwise an
        // UnsupportedOperationException is thrown before the bundle is touched.
        if (Parcelable::class.java.isAssignableFrom(MemberVaccination::class.java) ||
            Serializable::class.java.isAssignableFrom(MemberVaccination::class.java)) {
          __memberVaccination = bundle.get("memberVaccination") as MemberVaccination?
        } else {
          throw UnsupportedOperationException(MemberVaccination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing key, so the
        // returned args always carry a value.
        if (__memberVaccination == null) {
          throw IllegalArgumentException("Argument \"memberVaccination\" is marked as non-null " +
              "but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberVaccination\" is missing and does not have an android:defaultValue")
      }
      return VaccinationDetailsFragmentArgs(__memberVaccination)
    }
  }
}
