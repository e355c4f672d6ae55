package com.fentero.patient.ui.address

import app.navigation.ScreenDirections
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.fentero.patient.ui.dialog.DialogManager

// The address screens' verification outcomes all open the verify-address dialog; its status code
// (or, with a suggestion, the suggested address) decides what the dialog offers.

fun DialogManager.showAddressVerificationError(userAddress: Address, statusCode: Int) =
    navigate(findNavController(), ScreenDirections.showVerifyAddressDialog(userAddress, statusCode))

fun DialogManager.showAddressErrorDialog(userAddress: Address, statusCode: Int) =
    navigate(findNavController(), ScreenDirections.showVerifyAddressDialog(userAddress, statusCode))

fun DialogManager.showSuggestionDialog(suggestedAddress: StandardAddress, userAddress: Address, statusCode: Int) =
    navigate(findNavController(), ScreenDirections.showVerifyAddressDialog(userAddress, statusCode, suggestedAddress))
