/*
 * Holds the one required argument of the coupon bottom sheet and reads it back from a navigation
 * Bundle.
 */
package presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the coupon bottom sheet. OrderFlowDirections.showCouponBottomSheet writes the
 * e-voucher text under "message".
 */
data class CouponBottomSheetDialogFragmentArgs(
  val evoucherMessage: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponBottomSheetDialogFragmentArgs {
      // The class loader is set before any read so that values in the Bundle unparcel with this
      // app's classes.
      bundle.classLoader = CouponBottomSheetDialogFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("message")) {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      // A present key with a null value is a separate failure from a missing key; both throw
      // IllegalArgumentException.
      val __message: String = bundle.getString("message")
          ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
      return CouponBottomSheetDialogFragmentArgs(__message)
    }
  }
}
