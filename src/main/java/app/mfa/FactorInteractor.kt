package app.mfa

import app.callbacks.ResultCallback
import com.fentero.core.data.local.mfa.EnrolledFactorsResponse

/**
 * The factor setup screen's interactor (FactorInteractorImpl): the contact being enrolled and the
 * load of the member's enrolled factors.
 */
interface FactorInteractor {
    var phoneNumber: String?
    var email: String?
    var factorId: String?

    fun loadFactors(callback: ResultCallback<EnrolledFactorsResponse>)
}
