package app.mfa

import com.fentero.patient.ui.mfa.Authenticator

/**
 * What the biometric setup step reads about the factor just set up, and where it records whether
 * the setup texts stay hidden.
 */
interface SetupInteractor {
    val authenticator: Authenticator
    val shouldSetupBiometric: Boolean
    val isTextConfigured: Boolean
    val isLoginFlow: Boolean
    val isFromIntro: Boolean

    fun setHideSetupTexts(hideSetupTexts: Boolean)
}
