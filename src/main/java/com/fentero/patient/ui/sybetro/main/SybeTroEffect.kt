package com.fentero.patient.ui.sybetro.main

import java.io.File

/**
 * One-time actions the digital ID card screen's view model hands to its fragment.
 */
sealed interface SybeTroEffect {
    data class ShowMessage(val message: String) : SybeTroEffect
    data class ShowFile(val file: File) : SybeTroEffect
    data object ShowLegacyDisplay : SybeTroEffect
    data object NavigateContactUs : SybeTroEffect
    data object NavigateDetails : SybeTroEffect
    data object NavigateDependents : SybeTroEffect
}
