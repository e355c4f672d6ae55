/*
 * Rebuilds the update screen's navigation arguments from a Bundle. fromBundle reads the keys in
 * field order. screenType must be present and non-null, while initialDraveRio, initialDrugName and
 * member become null when their keys are absent. Object-typed entries are read with the untyped
 * Bundle.get and cast, after a run-time check that the declared class is Parcelable or
 * Serializable. Because the checks run in order, the first missing or bad argument decides which
 * exception is thrown.
 */
package app.draverio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType
import java.io.Serializable

/**
 * Only screenType is non-nullable; each of the other three is null either when its key is missing
 * or when null was stored under it.
 */
data class UpdateDraveRioFragmentArgs(
  val screenType: UpdateDraveRioScreenType,
  val initialDraveRio: DraveRio?,
  val initialDrugName: String?,
  val member: Member?
) : NavArgs {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateDraveRioFragmentArgs {
      // The loader is set before any read so the Bundle can unparcel this app's own Parcelable
      // classes.
      bundle.classLoader = UpdateDraveRioFragmentArgs::class.java.classLoader
      val __screenType : UpdateDraveRioScreenType?
      if (bundle.containsKey("screenType")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateDraveRioScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateDraveRioScreenType::class.java)) {
          // A present key holding a value of another type fails this cast with ClassCastException,
          // not IllegalArgumentException.
          __screenType = bundle.get("screenType") as UpdateDraveRioScreenType?
          if (__screenType == null) {
            throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(UpdateDraveRioScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // For example, a Bundle holding only member fails here before member is ever read.
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      val __initialDraveRio : DraveRio?
      if (bundle.containsKey("initialDraveRio")) {
        if (Parcelable::class.java.isAssignableFrom(DraveRio::class.java) ||
            Serializable::class.java.isAssignableFrom(DraveRio::class.java)) {
          // Unlike screenType, a present key that holds null is accepted and yields null.
          __initialDraveRio = bundle.get("initialDraveRio") as DraveRio?
        } else {
          throw UnsupportedOperationException(DraveRio::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __initialDraveRio = null
      }
      val __initialDrugName : String?
      if (bundle.containsKey("initialDrugName")) {
        // Bundle.getString returns null when the stored value is not a String, so a wrong type
        // here gives null instead of an exception.
        __initialDrugName = bundle.getString("initialDrugName")
      } else {
        __initialDrugName = null
      }
      val __member : Member?
      if (bundle.containsKey("member")) {
        if (Parcelable::class.java.isAssignableFrom(Member::class.java) ||
            Serializable::class.java.isAssignableFrom(Member::class.java)) {
          __member = bundle.get("member") as Member?
        } else {
          throw UnsupportedOperationException(Member::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __member = null
      }
      // Values are passed in constructor order, which matches the order of the data class
      // properties.
      return UpdateDraveRioFragmentArgs(__screenType, __initialDraveRio, __initialDrugName,
          __member)
    }
  }
}
