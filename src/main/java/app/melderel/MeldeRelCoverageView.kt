package app.melderel

/**
 * The "have you talked to your doctor" screen as MeldeRelTalkedToDoctorPresenter drives it
 * (MeldeRelHaveYouTalkedToYourDoctorFragment).
 */
interface MeldeRelCoverageView {
    fun navigateForward()

    fun enableNextButton()

    fun hideMdLiveOption()

    fun showMdLiveOption()

    fun hideCheckmarks()

    fun showMdLiveSelected()

    fun showYesCheckmark()

    fun showNoCheckmark()

    fun openNextScreen()

    fun openDeliveryOptions()
}
