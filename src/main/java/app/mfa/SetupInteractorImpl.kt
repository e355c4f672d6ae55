/*
 * Supplies the flags the setup presenter branches on as fixed constructor values and forwards the
 * hide-setup-texts choice to the preference store, the only state it changes.
 */
package app.mfa

import app.common.PreferenceStore
import com.fentero.patient.ui.mfa.Authenticator

class SetupInteractorImpl(
    override val authenticator: Authenticator,
    override val shouldSetupBiometric: Boolean,
    override val isTextConfigured: Boolean,
    override val isLoginFlow: Boolean,
    override val isFromIntro: Boolean,
    val sharedPreferencesManager: PreferenceStore
) : SetupInteractor {
    override fun setHideSetupTexts(hideSetupTexts: Boolean) {
        sharedPreferencesManager.setHideSetupTexts(hideSetupTexts)
    }
}
