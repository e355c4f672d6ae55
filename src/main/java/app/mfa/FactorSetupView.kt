package app.mfa

import app.core.error.ApiError
import com.fentero.core.data.local.mfa.FactorType

/**
 * The two-step verification settings screen (TwoStepVerificationSettingsFragment) as
 * FactorSetupPresenter drives it: the member's enrolled email and mobile number, and the way into
 * setting up a factor.
 */
interface FactorSetupView {
    fun showAddMobileLayout()

    fun showAddEmailLayout()

    fun dismissDialog()

    fun hideProgress()

    fun showDialog()

    fun dismissLoading()

    fun openFactorSetup(factor: FactorType, value: String? = null, phoneId: String? = null)

    fun showError(error: ApiError)

    fun showMobileNumber(mobileNumber: String)

    fun showEmail(factor: String)

    fun navigateBack()
}
