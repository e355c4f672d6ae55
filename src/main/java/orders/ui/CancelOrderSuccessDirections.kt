/*
 * Builds the navigation action that opens the cancel-order success dialog, passing the order name
 * along as a string argument.
 */
package orders.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class CancelOrderSuccessDirections {

    data class ToCancelOrderSuccessDialog(val orderName: String) : NavDirections {
        override val actionId: Int = R.id.toCancelOrderSuccessDialog
        /**
         * Rebuilt on every read. The dialog must read the same "orderName" key.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("orderName", this.orderName)
                return bundle
            }
    }

    companion object SuccessDirectionsFactory {
        fun cancelOrderSuccessDialog(orderName: String): NavDirections = ToCancelOrderSuccessDialog(orderName)
    }
}
