/*
 * Lists the calls a presenter makes on the order failure screen: setting its title, showing the
 * pending balance, prescriptions and service phone, and moving to home, order history or a call.
 */
package cart

import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

/** The order failure screen, as ShippingSelectionPresenter drives it. */
interface OrderFailureView {
    fun setOrderFailureTitle()
    fun showPendingBalance(pendingBalance: BigDecimal?)
    fun navigateToOrderHistory()
    fun showPrescriptions(prescriptionList: List<Prescription>)
    fun showCustomerServicePhone(customerServicePhoneNumber: String)
    fun navigateToHome()
    fun callCustomerService(customerServicePhoneNumber: String)
}
