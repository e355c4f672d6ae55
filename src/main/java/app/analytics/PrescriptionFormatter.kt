/*
 * Turns prescriptions, orders, payments, validation choices, price quotes, ID card images and
 * birth dates into fixed analytics strings, keeping no state between calls. Order summaries build
 * on orderStatusText and actionRequiredLabel. Benefit-linking summaries build on
 * linkBenefitsMessage and the option labels. Only ageRange depends on something outside its
 * arguments, the current date.
 */
package app.analytics

import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.preferredidentification.UpdatedPersonPreferences
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.prescription.NewFillConsentTypeResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.registration.ValidationOption
import app.idcard.IdCardImageData
import java.math.BigDecimal
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.Period

object PrescriptionFormatter {

    fun prescriptionTypeText(prescription: Prescription) =
        prescription.run {
            // The first matching branch wins, so consent types override every flag. For example,
            // MED_D consent together with isRefill yields "medd-new-refill". Regular and cash
            // refills both report "Refill".
            when {
                actionableInfo?.newFillConsent == NewFillConsentTypeResponse.MED_D -> "medd-new-refill"
                actionableInfo?.newFillConsent == NewFillConsentTypeResponse.STATE -> "stateconsent-new-fill"
                isAutoRefill || isMailNonActionable || isPended -> "Non-Actionable"
                isRefill || isMedDNewRefill -> "Refill"
                isNewRx -> "newRx"
                isRefillTooSoon -> "Pend"
                isRenewable -> "Renewal"
                isRetail -> "Retail Claim"
                isTransferToMail -> "TTM"
                isCashRestart -> "Restart"
                isCashRefill -> "Refill"
                isCashRenewal -> "Renewal"
                isCashPendable -> "Pend"
                else -> "Unknown"
            }
        }

    /**
     * Any non-null actionableInfo counts as actionable, whatever it holds.
     */
    fun coverageText(prescription: Prescription) = if (prescription.actionableInfo == null) "Non Actionable" else "Actionable"

    fun draveRioLabel(draveRioStatus: DraveRioStatus) =
        when (draveRioStatus) {
            DraveRioStatus.AVAILABLE -> "Eligible"
            DraveRioStatus.ADDED -> "Added"
            DraveRioStatus.NOT_APPLICABLE -> "Not Eligible"
            // ERROR yields an empty label rather than a status name.
            DraveRioStatus.ERROR -> ""
        }

    fun autoRefillText(prescription: Prescription) =
        prescription.run {
            when {
                // Enrollment takes precedence over eligibility, and a null nonActionableInfo falls
                // through to the eligibility check.
                nonActionableInfo?.isEnrolledInAutoRefill == true -> "Enrolled"
                autoRefillEligible -> "Eligible"
                else -> "Not Eligible"
            }
        }

    /**
     * Each order becomes "status (action)" and the entries are joined with ":". A delivered order
     * with no action followed by a billing-issue order gives "OS[Count 2]:Delivered (None):Action
     * Required (Billing Issues)". An empty list gives "OS[Count 0]:".
     */
    fun orderStatusSummary(orderList: List<Order>): String {
        val orderStatuses = ArrayList<String>()
        orderList.forEach {
            val orderStatus = it.orderStatus
            orderStatuses.add(
                orderStatusText(orderStatus.status) +
                    " (" + actionRequiredLabel(orderStatus.actionRequired) + ")"
            )
        }
        return "OS[Count ${orderList.size}]:" + orderStatuses.joinToString(":")
    }

    fun paymentMethodText(paymentMethod: PaymentMethod) =
        when {
            // Any method that is neither a credit card nor PayPal reports "EC".
            paymentMethod.isCreditCard() -> "CC"
            paymentMethod.isPayPal() -> "PP"
            else -> "EC"
        }

    fun shippingTypeName(shippingType: ShippingType?) =
        when (shippingType) {
            ShippingType.STANDARD -> "Standard"
            ShippingType.TWO_DAY -> "Two-day"
            ShippingType.ONE_DAY -> "Expedited"
            else -> null
        }

    fun orderStatusText(orderStatus: OrderStatus.Status) =
        when (orderStatus) {
            OrderStatus.Status.ACTION_REQUIRED -> "Action Required"
            OrderStatus.Status.CANCELLED -> "Cancelled"
            OrderStatus.Status.CHECK_INVOICE -> "Check Invoice"
            OrderStatus.Status.DELAYED -> "Delayed"
            OrderStatus.Status.DELIVERED -> "Delivered"
            OrderStatus.Status.IN_PROCESS -> "In Process"
            OrderStatus.Status.RECEIVED -> "Received"
            OrderStatus.Status.SCHEDULED -> "Scheduled"
            OrderStatus.Status.SHIPPED -> "Shipped"
            OrderStatus.Status.STOPPED -> "Stopped"
            OrderStatus.Status.UNKNOWN -> "Unknown"
        }

    /**
     * Null and any unlisted value return "None".
     */
    fun actionRequiredLabel(actionRequired: OrderStatus.ActionRequired?) =
        when (actionRequired) {
            OrderStatus.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED -> "Authorization Limit Exceeded"
            OrderStatus.ActionRequired.BILLING_ISSUE -> "Billing Issues"
            OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE -> "Payment Method Issue"
            OrderStatus.ActionRequired.PAYMENT_REQUIRED -> "Payment Required"
            OrderStatus.ActionRequired.RELEASE_PRESCRIPTION -> "Release Prescription"
            OrderStatus.ActionRequired.SHIPPING_ISSUE -> "Shipping Issues"
            else -> "None"
        }

    fun cancelReasonText(cancelOrderReason: CancelOrderReason) =
        when (cancelOrderReason) {
            CancelOrderReason.CANT_AFFORD_MEDICATION -> "cantAffordMedication"
            CancelOrderReason.HAVE_ENOUGH_SUPPLY -> "haveEnoughSupply"
            CancelOrderReason.NO_LONGER_TAKING_THIS_MEDICATION -> "noLongerTakingThisMedication"
            CancelOrderReason.NOT_COVERED -> "notCovered"
            CancelOrderReason.PREFER_USING_RETAIL_PHARMACY -> "preferUsingRetailPharmacy"
            CancelOrderReason.PREFER_NOT_TO_ANSWER -> "preferNotToAnswer"
            CancelOrderReason.OTHER -> "other"
        }

    /**
     * The selected option's label is paired with the labels of every supplied option, joined by
     * "|".
     */
    fun validationOptionSummary(
        selectedValidationOption: ValidationOption,
        validationOptions: List<ValidationOption>
    ) = linkBenefitsMessage(
        selectedValidationOption.label(), validationOptions.joinToString("|") { describeValidationOption(it) }
    )

    fun updatedPreferencesSummary(updatedPersonPreferences: UpdatedPersonPreferences) =
        updatedPersonPreferences.run {
            // Only the names of the non-null fields are reported, never their values, each
            // prefixed with ":". If all four are null the result is empty.
            val firstNameText = if (firstName != null) ":First Name" else ""
            val lastNameText = if (lastName != null) ":Last Name" else ""
            val genderText = if (gender != null) ":Gender" else ""
            val pronounText = if (pronoun != null) ":Pronouns" else ""
            firstNameText + lastNameText + genderText + pronounText
        }

    /**
     * Position is zero-based and printed one higher. No separator follows the bracket, so position
     * 0 of a delivered order gives "Position[#1]Delivered (None)".
     */
    fun orderPositionSummary(orderStatus: OrderStatus, position: Int) =
        "Position[#${position + 1}]" +
            orderStatusText(orderStatus.status) +
            " (" + actionRequiredLabel(orderStatus.actionRequired) + ")"

    /**
     * The provided list is always every AdditionalValidationOption value, not just those shown to
     * the user.
     */
    fun additionalOptionSummary(selectedAdditionalValidationOption: AdditionalValidationOption) =
        linkBenefitsMessage(
            selectedAdditionalValidationOption.label(),
            enumValues<AdditionalValidationOption>().joinToString("|") { describeAdditionalOption(it) }
        )

    fun coverageRestrictions(drugPriceQuote: DrugPriceQuote): String {
        // The thirty-day quote is preferred over the ninety-day one, and when both are null the
        // result is empty.
        val priceInfo = drugPriceQuote.thirtyDays ?: drugPriceQuote.ninetyDays ?: return ""
        val restrictions = priceInfo.coverage
        val result = StringBuilder()
        if (restrictions.limitedDaysSupply) result.append("daysSupplyLimits|")
        if (restrictions.limitedFills) result.append("limitedFills|")
        if (restrictions.limitedQuantity) result.append("quantityLimits|")
        if (restrictions.priorAuthorizationRequired) result.append("priorAuthorization|")
        if (restrictions.stepTherapyRequired) result.append("stepTherapy|")
        // Each flag appends a trailing "|", and only the last one is removed. Limited fills plus
        // step therapy give "limitedFills|stepTherapy", while no flags give an empty string.
        val lastSep = result.lastIndexOf("|")
        if (lastSep >= 0) {
            result.deleteCharAt(lastSep)
        }
        return result.toString()
    }

    fun priceOrDefault(amount: BigDecimal?, default: String = "NA") =
        if (amount != null) DecimalFormat("0.00").format(amount.toDouble()) else default

    fun covidTestKitName() = "Covid Test Kit"

    fun newRxLabel() = "newRx"

    /**
     * A null openProtocol gives "reason:na".
     */
    fun formatOrderReason(order: Order) = "reason:${order.orderStatus.openProtocol?.toString() ?: "na"}"

    /**
     * Five-year age bracket such as "1 - 5", or "-" when the age is below one year.
     */
    fun ageRange(dateOfBirth: LocalDate): String {
        // Only whole years count. A birth date less than a year ago, or in the future, gives zero
        // or a negative value and so "-".
        val yearsOfAge = Period.between(dateOfBirth, LocalDate.now()).years
        return if (yearsOfAge > 0) {
            // Adding four before rounding down to a multiple of five yields the bracket's top. Age
            // 7 gives 11, then 10, so "6 - 10". Ages 1 through 5 all give "1 - 5".
            val rangeUpperValue = (yearsOfAge + 4).toRangeUpperLimit()
            val rangeLowerValue = rangeUpperValue - 4
            "$rangeLowerValue - $rangeUpperValue"
        } else "-"
    }

    private fun describeValidationOption(validationOption: ValidationOption) = validationOption.label()

    private fun describeAdditionalOption(validationOption: AdditionalValidationOption) =
        validationOption.label()

    /**
     * Both summary functions share this template, so changing it alters both event formats.
     */
    private fun linkBenefitsMessage(
        selectedOption: String,
        providedOptions: String
    ) = "Link Prescription Benefits - Option Selected :[$selectedOption]:Option Provided :[$providedOptions]"

    fun idCardControlName(idCardImageData: IdCardImageData, prescriptionIdCardControlNamePrefix: String): String {
        // The flags are checked in this order and the first true one decides. Prefix "Rx", index 2
        // and an active back image give "Rx:2:Active:Back".
        val position =
            when {
                idCardImageData.isActiveFront -> "Active:Front"
                idCardImageData.isActiveBack -> "Active:Back"
                idCardImageData.isFutureFront -> "Future:Front"
                idCardImageData.isFutureBack -> "Future:Back"
                else -> null
            }
        return StringBuilder(prescriptionIdCardControlNamePrefix).append(":").append(idCardImageData.index)
            .append(":").append(position).toString()
    }

    fun validationOptionName(validationOption: ValidationOption) = validationOption.label()

    /**
     * These labels mix capitalisation, such as "MemberID" beside "ssn". Every public validation
     * function reports through them, so a change alters all of those strings.
     */
    private fun ValidationOption.label() =
        when (this) {
            ValidationOption.MEMBER_ID -> "MemberID"
            ValidationOption.SSN -> "ssn"
            ValidationOption.RX_NUMBER -> "rxNumber"
            ValidationOption.PRIME_MEMBER_ID -> "primeMemberId"
            ValidationOption.DOD_DBN -> "dbn"
            ValidationOption.UNKNOWN -> "unknown"
        }

    // Rounds down to a multiple of five
    private fun Int.toRangeUpperLimit(): Int {
        // Integer division truncates before the multiplication, so 11 becomes 2 × 5.0 = 10.0 and
        // then 10.
        return (this / 5 * 5.0).toInt()
    }
}
