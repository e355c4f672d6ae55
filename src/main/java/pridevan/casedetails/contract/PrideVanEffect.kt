package pridevan.casedetails.contract

import java.io.File

/**
 * One-time actions of the case details screen.
 */
sealed interface PrideVanEffect {
    /** Leave the screen. */
    data object Back : PrideVanEffect

    /** A document could not be fetched: the screen shows its default (try again) dialog. */
    data object Retry : PrideVanEffect

    /** A document's PDF was saved: the screen offers it to share. */
    data class DocumentDownloaded(val file: File) : PrideVanEffect
}
