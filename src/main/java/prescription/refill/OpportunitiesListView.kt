/*
 * Declares loading, empty and list states, the prescription list, the annual and monthly savings
 * or their absence, and the info click for one prescription.
 */
package prescription.refill

import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

/**
 * The retail-to-mail opportunities list as RefillPresenter drives it.
 */
interface OpportunitiesListView {
    fun showLoading()
    fun hideLoading()
    fun showNoOpportunities()
    fun hideNoOpportunities()
    fun hideOpportunities()
    fun setPrescriptionsList(prescriptions: List<Prescription>)
    fun showSavings(annualSavings: BigDecimal, monthlySavings: BigDecimal)
    fun showNoSavings()
    fun onPrescriptionInfoClick(prescription: Prescription)
}
