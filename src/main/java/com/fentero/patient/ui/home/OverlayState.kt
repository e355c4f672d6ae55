/*
 * Sealed set of overlay states: multiple coverages with a default group, or welcome.
 */
package com.fentero.patient.ui.home

sealed interface OverlayState {
    data class MultipleCoverage(val coverages: List<*>, val defaultCoverageGroupId: String) : OverlayState

    data object WelcomeOverlay : OverlayState
}
