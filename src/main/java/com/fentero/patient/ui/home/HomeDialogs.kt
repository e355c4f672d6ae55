package com.fentero.patient.ui.home

import app.home.dashboard.OrderDetailsFragmentDirections
import app.navigation.ScreenDirections
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.patient.ui.dialog.DialogManager

/*
 * The home screen's interstitial and test-kit dialogs, reached through the navigation host (so
 * they sit in the home screen's own fragment manager, where it listens for their results). Main's
 * DialogManager can't name the pending directions: move into DialogManager when they land.
 */

fun DialogManager.showCoverageDialog(defaultCoverageGroupId: String, coverages: List<Coverage>) =
    navigate(findNavController(), OrderDetailsFragmentDirections.toMultipleCoverage(defaultCoverageGroupId, coverages.toTypedArray()))

fun DialogManager.showWelcomeOverlay() =
    navigate(findNavController(), ScreenDirections.showWelcomeOverlayFragment())

fun DialogManager.showCovidTestKitsAvailable(availabilityDetails: CovidTestKitsAvailabilityDetails) =
    navigate(findNavController(), ScreenDirections.showCovidTestKitsAcknowledgementDialog(availabilityDetails))

fun DialogManager.showCovidTestKitsUnavailable() =
    navigate(findNavController(), ScreenDirections.showCovidTestKitsNotAvailableDialog())

/** The prompt shown when kits are not covered (the third test-kit dialog; a guess by elimination). */
fun DialogManager.showCovidTestKitsPrompt() =
    navigate(findNavController(), ScreenDirections.showCovidTestKitsNotCoveredDialog())
