/*
 * Declares the calls made on the not-available-for-delivery screen: the medication with its
 * member, the stop code that explains why, an error dialog, and the two ways onward.
 */
package app.melderel

import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The new-prescription not-available-for-delivery screen as MeldeRelFlowPresenter drives it
 * (MeldeRelNotAvailableForDeliveryFragment).
 */
interface NotAvailableForDeliveryView {
    fun showErrorDialog()

    fun navigateToNextStep()

    fun showMedication(medication: ZalnoTroDrug, selectedMember: Member)

    fun showStopCode(stopCodeType: StopCodeType)

    fun startFlow()
}
