/*
 * Holds a client-side prescription built from a PrescriptionResponse and sorts it into display and
 * ordering categories. The companion's from copies each response field and converts nested objects
 * through their own from factories. When no member is given, it falls back to a default member
 * keyed by the response's person number. The derived flags combine prescriptionType with
 * actionableInfo or nonActionableInfo; they are recomputed on every access and are not parcelled.
 * Cart state is applied afterwards by withCartItem, which returns a copy rather than changing this
 * instance.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcelable

import com.fentero.core.data.local.profile.BasicMemberDetails
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.prescription.PrescriptionResponse

import java.time.LocalDate

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import app.ui.text.digitsOnly

@Parcelize
data class Prescription(
    val prescriptionType: PrescriptionType,
    val actionableInfo: ActionableInfo?,
    val nonActionableInfo: NonActionableInfo?,
    val rxNumber: String,
    val displayableRxNumber: String?,
    val autoRefillEligible: Boolean,
    val orderDate: LocalDate?,
    val lastFillDate: String?,
    val fillsRemaining: Int,
    val pharmacyNumber: String,
    val pharmacyName: String?,
    val writtenDate: String?,
    val nextRefillDate: LocalDate?,
    val expirationDate: String?,
    val drug: PrescriptionDrug,
    val draveRioStatus: DraveRioStatus,
    val prescriber: Prescriber,
    val memberDetails: BasicMemberDetails,
    val opportunity: Opportunity?,
    val isAutoRefillDateChangeable: Boolean,
    val isDodRenewalConsentRequired: Boolean,
    val isDodRefillConsentRequired: Boolean,
    val isStateConsentRequiredToContinueRenewal: Boolean,
    val isStateConsentRequiredToContinueRefill: Boolean,
    val isStateConsentRequiredToStartRenewal: Boolean,
    val isStateConsentRequiredToStartRefill: Boolean,
    var isHidden: Boolean = false,
    val shouldEnrollInAutoRefill: Boolean = false,
    val isInCart: Boolean = false,
) : Parcelable {

    /**
     * True only for a mail-covered prescription whose nonActionableInfo exists, is not pended and
     * is enrolled. The == false check also acts as a null check, which lets the next line read
     * nonActionableInfo without ?.
     */
    @IgnoredOnParcel val isAutoRefill
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.nonActionableInfo?.isPended == false &&
                this.nonActionableInfo.isEnrolledInAutoRefill

    /**
     * Needs an actionable NEW entry that offers prescription benefits. Unlike isRefill,
     * isRenewable and isRefillTooSoon, it does not test isMedD.
     */
    @IgnoredOnParcel val isNewRx
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.actionableInfo?.actionableType == ActionableType.NEW &&
                CoverageOptions.PRESCRIPTION_BENEFITS in this.actionableInfo.coverageOptions

    /**
     * Mail-covered refill with prescription benefits and isMedD false. A null actionableInfo makes
     * the first comparison false and short-circuits the rest.
     */
    @IgnoredOnParcel val isRefill
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.actionableInfo?.actionableType == ActionableType.REFILL &&
                CoverageOptions.PRESCRIPTION_BENEFITS in this.actionableInfo.coverageOptions &&
                !this.actionableInfo.isMedD

    /**
     * Retail counterpart of the mail case that is neither pended nor enrolled; a null
     * nonActionableInfo yields false.
     */
    @IgnoredOnParcel val isRetail
        get() =
            prescriptionType == PrescriptionType.RETAIL &&
                this.nonActionableInfo?.isPended == false &&
                !this.nonActionableInfo.isEnrolledInAutoRefill

    /**
     * Requires both info objects to be null, so an UNKNOWN prescription that still carries either
     * info returns false.
     */
    @IgnoredOnParcel val isUnknown
        get() =
            prescriptionType == PrescriptionType.UNKNOWN &&
                actionableInfo == null &&
                nonActionableInfo == null

    /**
     * Same actionable test as isNewRx plus the isMedD exclusion, but applied to a RETAIL
     * prescription.
     */
    @IgnoredOnParcel val isTransferToMail
        get() =
            prescriptionType == PrescriptionType.RETAIL &&
                this.actionableInfo?.actionableType == ActionableType.NEW &&
                CoverageOptions.PRESCRIPTION_BENEFITS in this.actionableInfo.coverageOptions &&
                !this.actionableInfo.isMedD

    /**
     * Mail-covered prescription whose actionable type is PENDABLE, with prescription benefits and
     * isMedD false.
     */
    @IgnoredOnParcel val isRefillTooSoon
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.actionableInfo?.actionableType == ActionableType.PENDABLE &&
                CoverageOptions.PRESCRIPTION_BENEFITS in this.actionableInfo.coverageOptions &&
                !this.actionableInfo.isMedD

    /**
     * Renewal without isMedD. isMedDNewRefill covers the same renewal when isMedD is true, so at
     * most one of the two holds.
     */
    @IgnoredOnParcel val isRenewable
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.actionableInfo?.actionableType == ActionableType.RENEWAL &&
                CoverageOptions.PRESCRIPTION_BENEFITS in this.actionableInfo.coverageOptions &&
                !this.actionableInfo.isMedD

    /**
     * Pended and not enrolled. A pended prescription that is enrolled matches neither this flag
     * nor isAutoRefill, which requires isPended false.
     */
    @IgnoredOnParcel val isPended
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.nonActionableInfo?.isPended == true &&
                !this.nonActionableInfo.isEnrolledInAutoRefill

    /**
     * Not pended and not enrolled: the complement of isAutoRefill among non-pended mail-covered
     * prescriptions.
     */
    @IgnoredOnParcel val isMailNonActionable
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.nonActionableInfo?.isPended == false &&
                !this.nonActionableInfo.isEnrolledInAutoRefill

    /**
     * Shared base for the four cash flags. It requires the MAIL_CASH type, a cashPrice, isMedD
     * false, the CASH coverage option and no nonActionableInfo.
     */
    @IgnoredOnParcel private val isCash: Boolean
        get() = prescriptionType == PrescriptionType.MAIL_CASH &&
                this.actionableInfo?.cashPrice != null &&
                !this.actionableInfo.isMedD &&
                CoverageOptions.CASH in this.actionableInfo.coverageOptions &&
                this.nonActionableInfo == null

    /**
     * True when isCash holds and the actionable type is NEW, REFILL, RENEWAL or PENDABLE.
     */
    @IgnoredOnParcel val isCashType
        get() = isCashRestart || isCashRefill || isCashRenewal || isCashPendable

    /**
     * Each cash flag adds one actionable type to isCash. All four compare the same field, so at
     * most one of them is true at a time.
     */
    @IgnoredOnParcel val isCashRestart
        get() = isCash && actionableInfo?.actionableType == ActionableType.NEW

    @IgnoredOnParcel val isCashRefill
        get() = isCash && actionableInfo?.actionableType == ActionableType.REFILL

    @IgnoredOnParcel val isCashRenewal
        get() = isCash && actionableInfo?.actionableType == ActionableType.RENEWAL

    @IgnoredOnParcel val isCashPendable
        get() = isCash && actionableInfo?.actionableType == ActionableType.PENDABLE

    // Recognized by drug NDC, prescriber NPI and the prescriber's phone number
    @IgnoredOnParcel val isCovidTestKit: Boolean
        get() =
            drug.ndc == COVID_TEST_KIT_NDC &&
                    prescriber.npi == COVID_TEST_KIT_NPI &&
                    prescriber.phoneNumber
                        ?.let {
                            // The phone number passes through digitsOnly before the comparison. A
                            // null phone number leaves null on the left, which never equals the
                            // constant, so the flag is false.
                            it.digitsOnly()
                        } ==
                        COVID_TEST_KIT_PRESCRIBER_PHONE_NUMBER

    /**
     * Counterpart of isRenewable for renewals where isMedD is true.
     */
    @IgnoredOnParcel val isMedDNewRefill
        get() =
            prescriptionType == PrescriptionType.MAIL_COVERED &&
                this.actionableInfo?.actionableType == ActionableType.RENEWAL &&
                CoverageOptions.PRESCRIPTION_BENEFITS in this.actionableInfo.coverageOptions &&
                this.actionableInfo.isMedD

    /**
     * Returns a copy with the enroll flag set. The receiver is left unchanged, so callers must use
     * the returned value.
     */
    fun setShouldEnrollInAutoRefill(): Prescription {
        return copy(shouldEnrollInAutoRefill = true)
    }

    fun withCartItem(cartItem: CartItem?): Prescription {
        // A null cart item means the prescription is not in the cart, so both cart-derived flags
        // are cleared, including any enrollment set earlier by setShouldEnrollInAutoRefill.
        return if (cartItem == null) {
            copy(shouldEnrollInAutoRefill = false, isInCart = false)
        } else {
            // A cart item with a null rxNumber keeps the prescription's existing rxNumber.
            // A null enrollInAutoRefill is treated as false.
            copy(
                rxNumber = cartItem.rxNumber ?: rxNumber,
                pharmacyNumber = pharmacyNumber,
                shouldEnrollInAutoRefill = cartItem.enrollInAutoRefill ?: false,
                isInCart = true
            )
        }
    }

    companion object {
        /**
         * member may be null; memberDetails then come from Member.default built with the
         * response's member personNumber, so every result carries member details.
         */
        fun from(
            prescriptionResponse: PrescriptionResponse,
            member: Member?
        ): Prescription {
            return Prescription(
                prescriptionType = PrescriptionType.from(prescriptionResponse.prescriptionType),
                actionableInfo = prescriptionResponse.actionable?.let { ActionableInfo.from(it) },
                nonActionableInfo = prescriptionResponse.nonActionable?.let {
                    NonActionableInfo.from(
                        it
                    )
                },
                rxNumber = prescriptionResponse.rxNumber,
                displayableRxNumber = prescriptionResponse.displayableRxNumber,
                autoRefillEligible = prescriptionResponse.autoRefillEligible,
                orderDate = prescriptionResponse.orderDate,
                lastFillDate = prescriptionResponse.lastFillDate,
                fillsRemaining = prescriptionResponse.fillsRemaining,
                pharmacyNumber = prescriptionResponse.pharmacyNumber,
                pharmacyName = prescriptionResponse.pharmacyName,
                writtenDate = prescriptionResponse.writtenDate,
                nextRefillDate = prescriptionResponse.nextRefillDate,
                expirationDate = prescriptionResponse.expirationDate,
                drug = PrescriptionDrug.from(prescriptionResponse.drug),
                prescriber = Prescriber.from(prescriptionResponse.prescriber),
                memberDetails = member?.let { BasicMemberDetails.from(it) }
                    ?: BasicMemberDetails.from(Member.default(prescriptionResponse.member.personNumber)),
                opportunity = prescriptionResponse.opportunity?.let { Opportunity.from(it) },
                isAutoRefillDateChangeable = prescriptionResponse.autoRefillDateChangeable,
                isDodRenewalConsentRequired = prescriptionResponse.dodRenewalConsentRequired,
                isDodRefillConsentRequired = prescriptionResponse.dodRefillConsentRequired,
                isStateConsentRequiredToContinueRenewal = prescriptionResponse.stateConsentRequiredToContinueRenewal,
                isStateConsentRequiredToContinueRefill = prescriptionResponse.stateConsentRequiredToContinueRefill,
                isStateConsentRequiredToStartRenewal = prescriptionResponse.stateConsentRequiredToStartRenewal,
                isStateConsentRequiredToStartRefill = prescriptionResponse.stateConsentRequiredToStartRefill,
                draveRioStatus = DraveRioStatus.from(prescriptionResponse.draveRio)
            )
        }

        /**
         * Matched together by isCovidTestKit; all three must agree for that flag to be true.
         */
        private const val COVID_TEST_KIT_NDC = "00001134441"
        private const val COVID_TEST_KIT_NPI = "1598433153"
        private const val COVID_TEST_KIT_PRESCRIBER_PHONE_NUMBER = "5555550100"
    }
}
