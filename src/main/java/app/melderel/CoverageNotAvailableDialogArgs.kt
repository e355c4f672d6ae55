/*
 * Holds the one required stopCode navigation argument for a dialog and rebuilds it from a Bundle.
 * fromBundle sets the bundle's class loader, checks the key, reads the value and rejects a missing
 * key or a null value. Equality and hashing depend only on stopCode.
 */
package app.melderel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.prescription.StopCodeType
import java.io.Serializable

data class CoverageNotAvailableDialogArgs(
    val stopCode: StopCodeType
) : NavArgs {
override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other !is CoverageNotAvailableDialogArgs) return false

if (stopCode != other.stopCode) return false

return true
}

override fun hashCode(): Int {
return stopCode.hashCode()
}

override fun toString(): String {
return "MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragmentArgs(stopCode=" + stopCode + ")"
}

companion object {
/**
 * @throws IllegalArgumentException
 */
@JvmStatic
fun fromBundle(bundle: Bundle): CoverageNotAvailableDialogArgs {
// The class loader has to be set before reading, so that a parcelled stopCode can be unmarshalled
// with this class's types.
bundle.classLoader = CoverageNotAvailableDialogArgs::class.java.classLoader
val __stopCode : StopCodeType?
if (bundle.containsKey("stopCode")) {
// This is a runtime check: a type that is neither Parcelable nor Serializable is never read and
// raises UnsupportedOperationException instead.
if (Parcelable::class.java.isAssignableFrom(StopCodeType::class.java) ||
Serializable::class.java.isAssignableFrom(StopCodeType::class.java)) {
__stopCode = bundle.get("stopCode") as StopCodeType?
} else {
throw UnsupportedOperationException(StopCodeType::class.java.name +
        " must implement Parcelable or Serializable or must be an Enum.")
}
// A key that is present but holds null is rejected in the same way as a missing key, with
// IllegalArgumentException.
if (__stopCode == null) {
throw IllegalArgumentException("Argument \"stopCode\" is marked as non-null but was passed a null value.")
}
} else {
throw IllegalArgumentException("Required argument \"stopCode\" is missing and does not have an android:defaultValue")
}
return CoverageNotAvailableDialogArgs(__stopCode)
}


}
}
