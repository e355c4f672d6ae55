package com.fentero.patient.ui.address

import com.fentero.core.data.local.order.Address

/**
 * The address verification dialog as its presenter drives it: the entered and suggested
 * addresses, title and message, which button group shows, and the chosen address handed back.
 */
interface AddressVerificationView {

    /** What address verification answered for the entered address. */
    enum class VerificationResult {
        USPS_VALIDATED,
        INVALID_ADDRESS,
        INVALID_ZIP_CODE,
    }

    /** The screen under the dialog that takes the address the user kept. */
    interface AddressSelectionListener {
        fun onAddressSelected(selectedAddress: Address)
    }

    fun showLoading()

    fun hideLoading()

    fun showUserAddress(userAddress: Address)

    fun showSuggestedAddress(suggestedAddress: Address)

    fun showHeaderText(resId: Int)

    fun showSuggestedSection()

    fun showSuggestionError(resId: Int)

    fun hideSuggestedSection()

    fun returnSelectedAddress(selectedAddress: Address)

    fun close()
}
