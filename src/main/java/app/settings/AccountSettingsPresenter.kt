package app.settings

import app.core.mvp.StateHolder

/**
 * Base of the account settings presenter: holds the [AccountSettingsView] ([safeView] is null while
 * none is attached) and names the screen's actions.
 */
abstract class AccountSettingsPresenter : StateHolder<AccountSettingsView>() {

    val safeView: AccountSettingsView?
        get() = view

    abstract fun loadScreen()
    abstract fun onInfoClicked()
    abstract fun onEditClicked()
    abstract fun onCommunicationsClicked()
    abstract fun onFingerprintToggled(isToggledOn: Boolean)
    abstract fun onFingerprintDisabled()
    abstract fun onCoverageClicked()
    abstract fun onPreferredNameClicked()
    abstract fun onPaymentMethodClicked()
    abstract fun onResumed()
    abstract fun onHelpClicked()

    override fun hideKeyboard() {}

    /** Attaching the view fills the screen. */
    override fun onSet() {
        loadScreen()
    }
}
