/*
 * Loads the user's enrolled factors when started and fills the email and mobile rows of the factor
 * setup screen, copying the found email, phone number and factor id into the interactor. The click
 * handlers later read those interactor fields to open setup for a factor, so they use the values
 * from the last successful load. Loading is dismissed on each callback outcome, and no connection
 * also closes the dialog.
 */
package app.mfa

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.mfa.EnrolledFactorsResponse
import com.fentero.core.data.local.mfa.Factor
import com.fentero.core.data.local.mfa.FactorType

class FactorSetupPresenter(
    override val interactor: FactorInteractor,
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : BaseFactorPresenter() {

    override fun start() {
        (view as? FactorSetupView)?.showDialog()
        interactor.loadFactors(object : ResultCallback<EnrolledFactorsResponse>() {
            override fun onValue(result: EnrolledFactorsResponse) {
                (view as? FactorSetupView)?.dismissLoading()
                val factors = result.factors
                // The first matching factor is taken, or null when none exists; let without a safe
                // call passes that null on and the handler decides.
                factors.firstOrNull { it.factorType == FactorType.EMAIL.value }.let { emailFactor ->
                    handleEmailFactor(emailFactor)
                }
                factors.firstOrNull { it.factorType == FactorType.SMS.value }.let { smsFactor ->
                    handlePhoneFactor(smsFactor)
                }
            }

            override fun onError(error: ApiError) {
                (view as? FactorSetupView)?.let {
                    it.dismissLoading()
                    it.showError(error)
                }
            }

            override fun onNoConnection() {
                (view as? FactorSetupView)?.let {
                    it.dismissLoading()
                    it.dismissDialog()
                }
            }
        })
    }

    override fun onLearnMoreClicked() {
        esiAnalyticsTracker.trackInfoClicked()
    }

    override fun onAddEmailClicked() {
        esiAnalyticsTracker.trackEmailSetupClicked()
        (view as? FactorSetupView)?.openFactorSetup(FactorType.EMAIL, interactor.email)
    }

    override fun onAddMobileClicked() {
        // Null and empty numbers both count as missing; setup opens either way with the stored
        // number and factor id.
        if (interactor.phoneNumber.isNullOrEmpty()) {
            esiAnalyticsTracker.trackSmsNumberMissing()
        } else {
            esiAnalyticsTracker.trackSmsNumberEntered()
        }
        (view as? FactorSetupView)?.openFactorSetup(FactorType.SMS, interactor.phoneNumber, interactor.factorId)
    }

    override fun onAddPhoneClicked() {
        (view as? FactorSetupView)?.openFactorSetup(FactorType.PHONE)
    }

    override fun onBackClicked() {
        (view as? FactorSetupView)?.navigateBack()
    }

    private fun handleEmailFactor(emailFactor: Factor?) {
        emailFactor?.let { factor ->
            val email = factor.profile.email
            if (!email.isNullOrBlank()) {
                (view as? FactorSetupView)?.showEmail(email)
            }
            // Stored even when blank or null, while the email row is filled only for a non-blank
            // address; with no email factor the stored email stays as it was.
            interactor.email = email
            (view as? FactorSetupView)?.showAddEmailLayout()
        }
    }

    private fun handlePhoneFactor(smsFactor: Factor?) {
        smsFactor?.let { factor ->
            var number = factor.profile.phoneNumber
            if (!number.isNullOrBlank()) {
                // Removes every "+1" in the string, not only a leading one: "+15551234567" becomes
                // "5551234567".
                number = number.replace("+1", "")
                (view as? FactorSetupView)?.showMobileNumber(number)
            }
            interactor.factorId = factor.id
            interactor.phoneNumber = number
        } ?: run {
            interactor.factorId = null
            interactor.phoneNumber = null
        }
        (view as? FactorSetupView)?.showAddMobileLayout()
    }
}
