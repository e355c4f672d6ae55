/*
 * Navigation arguments holding one flag, isLaunchedFromHome, with value-based equality and a
 * Bundle reader.
 */
package payment

import android.os.Bundle
import androidx.navigation.NavArgs

public class ChoosePaymentAmountFragmentArgs(
    public val isLaunchedFromHome: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun hashCode(): Int {
        // The hash depends only on the single flag, which keeps it consistent with equals.
        var result = isLaunchedFromHome.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChoosePaymentAmountFragmentArgs) return false
        if (this.isLaunchedFromHome != other.isLaunchedFromHome) return false
        return true
    }

    /**
     * Output names the class and the flag, e.g.
     * ChoosePaymentAmountFragmentArgs(isLaunchedFromHome=true).
     */
    override fun toString(): String {
        return "ChoosePaymentAmountFragmentArgs(isLaunchedFromHome=$isLaunchedFromHome)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChoosePaymentAmountFragmentArgs {
            bundle.setClassLoader(ChoosePaymentAmountFragmentArgs::class.java.classLoader)
            val __isLaunchedFromHome : Boolean
            // A missing key yields false rather than an error, so the argument is optional; e.g.
            // an empty Bundle produces isLaunchedFromHome=false.
            if (bundle.containsKey("isLaunchedFromHome")) {
                __isLaunchedFromHome = bundle.getBoolean("isLaunchedFromHome")
            } else {
                __isLaunchedFromHome = false
            }
            return ChoosePaymentAmountFragmentArgs(__isLaunchedFromHome)
        }
    }
}
