/*
 * Holds the one argument a navigation destination receives, the contact information flag, and
 * rebuilds it from a Bundle. fromBundle falls back to SHOW when the key is absent and reads the
 * stored value when it is present. It throws when that value is null or when the flag type can be
 * stored in a Bundle neither as Parcelable nor as Serializable. Equality and hashing depend only
 * on the flag.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment.ContactInformationFlag
import java.io.Serializable

class RegistrationCheckInfoDialogFragmentArgs(
  public val contactInformationFlag: ContactInformationFlag,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is RegistrationCheckInfoDialogFragmentArgs) return false
    if (contactInformationFlag != other.contactInformationFlag) return false
    return true
  }

  override fun hashCode(): Int {
    return contactInformationFlag.hashCode()
  }

  override fun toString(): String =
      "RegistrationCheckInfoDialogFragmentArgs(contactInformationFlag=${contactInformationFlag})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationCheckInfoDialogFragmentArgs {
      // Sets the class loader so that a stored Parcelable or Serializable flag can be resolved
      // when the bundle is read.
      bundle.setClassLoader(RegistrationCheckInfoDialogFragmentArgs::class.java.classLoader)
      val __contactInformationFlag : ContactInformationFlag?
      if (bundle.containsKey("contactInformationFlag")) {
        // This checks the flag's class, not the value: if neither interface applies, reading is
        // refused with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom( ContactInformationFlag::class.java) ||
            Serializable::class.java.isAssignableFrom( ContactInformationFlag::class.java)) {
          __contactInformationFlag = bundle.get("contactInformationFlag") as ContactInformationFlag?
        } else {
          throw UnsupportedOperationException( ContactInformationFlag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contactInformationFlag == null) {
          throw IllegalArgumentException("Argument \"contactInformationFlag\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key yields SHOW, so args built from an empty Bundle default to that flag.
        __contactInformationFlag = ContactInformationFlag.SHOW
      }
      return RegistrationCheckInfoDialogFragmentArgs(__contactInformationFlag)
    }
  }
}
