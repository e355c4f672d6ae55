package mfa

import com.fentero.core.data.local.mfa.FactorType

/**
 * What the factor entry screen was opened with: the current value (phone number or email), the
 * factor type and the phone's factor id. The screen seeds it from its navigation arguments.
 */
class FactorSetupState {
    var currentValue: String = ""
        private set
    var currentFactorType: FactorType? = null
        private set
    var currentPhoneId: String = ""
        private set

    fun setValue(value: String) {
        currentValue = value
    }

    fun setFactorType(factorType: FactorType) {
        currentFactorType = factorType
    }

    fun setPhoneId(phoneId: String) {
        currentPhoneId = phoneId
    }
}
