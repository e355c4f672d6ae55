/*
 * Stores the phone number, email and factor id that FactorSetupPresenter fills in, and loads
 * enrolled factors by passing the callback straight to refreshSession.
 */
package app.mfa

import app.auth.LoginSessionManager
import app.callbacks.ResultCallback
import com.fentero.core.data.local.mfa.EnrolledFactorsResponse

class FactorInteractorImpl(private val authRepository: LoginSessionManager) : FactorInteractor {
    override var phoneNumber: String? = null
    override var email: String? = null
    override var factorId: String? = null

    override fun loadFactors(callback: ResultCallback<EnrolledFactorsResponse>) {
        authRepository.refreshSession(callback)
    }
}
