/*
 * Carries the overdue balance and refill data handed to a dialog as navigation arguments, and
 * rebuilds them from a Bundle. For each key, fromBundle requires presence, reads the stored value
 * as Serializable or Parcelable and throws on null, so an absent key and an explicit null give
 * distinct errors.
 */
package app.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.refill.RefillData
import java.io.Serializable
import java.math.BigDecimal

data class OptionalOverdueBalanceDialogArgs(
    val overdueBalance: BigDecimal,
    val refillData: RefillData
) : NavArgs {

    // String form names the dialog fragment's navigation args class
    override fun toString(): String =
        "OptionalOverdueBalanceDialogFragmentArgs(overdueBalance=$overdueBalance, refillData=$refillData)"

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionalOverdueBalanceDialogArgs {
            // The class loader must be set so the Bundle can unmarshal app classes such as
            // RefillData.
            bundle.classLoader = OptionalOverdueBalanceDialogArgs::class.java.classLoader
            require(bundle.containsKey("overdueBalance")) { "Required argument \"overdueBalance\" is missing and does not have an android:defaultValue" }

            val overdueBalance = when {
                // BigDecimal implements Serializable, so this branch is taken and the else throw
                // never fires for it.
                Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)|| Serializable::class.java.isAssignableFrom(BigDecimal::class.java) -> {
                    // Throws ClassCastException if the stored value is not a BigDecimal.
                    bundle.get("overdueBalance") as BigDecimal?
                }
                else -> throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (overdueBalance == null) throw IllegalArgumentException("Argument \"overdueBalance\" is marked as non-null but was passed a null value.")
            require(bundle.containsKey("refillData")) { "Required argument \"refillData\" is missing and does not have an android:defaultValue" }

            val refillData = when {
                // This branch applies only if RefillData implements Parcelable or Serializable;
                // otherwise every read throws.
                Parcelable::class.java.isAssignableFrom(RefillData::class.java)|| Serializable::class.java.isAssignableFrom(RefillData::class.java) -> {
                    bundle.get("refillData") as RefillData?
                }
                else -> throw UnsupportedOperationException("${RefillData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (refillData == null) throw IllegalArgumentException("Argument \"refillData\" is marked as non-null but was passed a null value.")

            return OptionalOverdueBalanceDialogArgs(overdueBalance, refillData)
        }
    }
}
