/*
 * Lists what the not-covered screen's presenter can ask of it: show the chosen drug for a member,
 * show a confirmation, show an error, or go back.
 */
package app.melderel

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The new-prescription not-covered screen (MeldeRelNotCoveredFragment).
 */
interface MeldeRelDeliveryView {
    fun showMedication(medication: ZalnoTroDrug, selectedMember: Member)

    fun showConfirmationDialog()

    fun showErrorDialog()

    fun showPreviousScreen()
}
