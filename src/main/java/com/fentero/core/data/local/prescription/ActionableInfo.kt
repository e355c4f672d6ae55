/*
 * Builds the local Parcelable prescription action details from an ActionableInfoResponse. The
 * actionable type and each coverage option go through their enums' from mappers, while the Med D
 * flag, cash price and new-fill consent are copied unchanged.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcelable
import com.fentero.core.data.remote.prescription.ActionableInfoResponse
import com.fentero.core.data.remote.prescription.NewFillConsentTypeResponse
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionableInfo(
    val actionableType: ActionableType,
    val coverageOptions: List<CoverageOptions>,
    val isMedD: Boolean,
    val cashPrice: BigDecimal?,
    val newFillConsent: NewFillConsentTypeResponse?
) : Parcelable {

    companion object {
        fun from(actionableInfoResponse: ActionableInfoResponse) =
            ActionableInfo(
                actionableType = ActionableType.from(actionableInfoResponse.actionableType),
                coverageOptions = actionableInfoResponse.coverageOptions.map {
                    // The response list's order and count are kept, so an empty list maps to an
                    // empty list.
                    CoverageOptions.from(it)
                },
                isMedD = actionableInfoResponse.medD,
                cashPrice = actionableInfoResponse.cashPrice,
                newFillConsent = actionableInfoResponse.newFillConsent
            )
    }
}
