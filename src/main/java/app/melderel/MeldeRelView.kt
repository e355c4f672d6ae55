/*
 * Declares the calls made on the first request screen. They set the medication text, show or hide
 * the drug dialog and the start button, pick a member, and show progress. They also show one of
 * several error or empty states and navigate forward, back, retry or cancel.
 */
package app.melderel

import com.fentero.core.data.local.profile.Member

/**
 * The new prescription request's first screen as MeldeRelMainPresenter drives it (MeldeRelFragment).
 */
interface MeldeRelView {
    fun setMedicationText(medToPrice: String)

    fun showDrugDialog()

    fun hideDrugDialog()

    fun dismissDialog()

    fun onShowStartButton()

    fun showProgress()

    fun showMavenError(drugName: String)

    /**
     * selectedMember is nullable, so the selector can open with no member picked.
     */
    fun showMemberSelector(memberList: List<Member>, selectedMember: Member?)

    fun hideMedicationFor()

    fun onNextStep()

    fun hideStartButton()

    fun showStartButton()

    fun onCancelRequest()

    fun onRetry()

    fun onNavigateBack()

    fun showError()

    fun showEmptyView()

    fun showCoverageError()

    fun showNotAvailableForDelivery()

    fun showCoverageUnavailable()
}
