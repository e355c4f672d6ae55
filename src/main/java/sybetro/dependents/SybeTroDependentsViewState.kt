/*
 * Immutable screen state whose defaults mean no dependents and the disclaimer shown.
 */
package sybetro.dependents

data class SybeTroDependentsViewState(
    val mainSectionData: SybeTroDependentsMainSectionData = SybeTroDependentsMainSectionData(),
    val showCarrierProvidedArtwork: Boolean = false
)
