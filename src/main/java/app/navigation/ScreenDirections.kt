/*
 * Builds the navigation requests the app hands to Jetpack Navigation. Each companion function
 * returns a NavDirections that pairs an action id from R.id with a Bundle of arguments for that
 * destination. Destinations that take no input get an ActionOnlyNavDirections. The rest get a
 * nested class that keeps its values as properties and writes them into a fresh Bundle each time
 * arguments is read. Object-typed values are stored as Parcelable when their class implements it,
 * otherwise as Serializable, and some classes throw UnsupportedOperationException when neither
 * fits; every nested class except the data class writes out equals, hashCode and toString by hand,
 * comparing arrays by content.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.patient.data.local.DeliverySchedulingType
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.fentero.patient.data.local.refill.RefillData
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.fentero.patient.utility.RevealAnimationSettings
import com.weltenia.medcopharmacy.R
import java.io.Serializable
import java.math.BigDecimal
import java.time.LocalDate

/**
 * None of the nested direction classes extends ScreenDirections; each implements NavDirections
 * directly. Callers use this class only to reach the Factory functions and the nested types, as in
 * ScreenDirections.home() or ScreenDirections.ToLogin.
 */
sealed class ScreenDirections {

    /**
     * Because the companion is named Factory, callers can write either ScreenDirections.login() or
     * ScreenDirections.Factory.login(). Every function here declares NavDirections as its return
     * type, so callers see only actionId and arguments and not the concrete class, while the
     * nested classes stay public for code that needs to compare or inspect a direction.
     */
    companion object Factory {

        /**
         * Arguments are passed on in declaration order. The two trailing Booleans sit side by
         * side, so swapping cartContainsNonCoveredPrescriptions and showPaymentServices at a call
         * site still compiles and silently exchanges the values under both keys.
         * navigateBackToDestinationId is kept as a plain Int, and nothing here checks that it
         * names a real destination.
         */
        fun choosePaymentMethod(
            choosePaymentMethodType: ChoosePaymentMethodType,
            navigateBackToDestinationId: Int,
            cartContainsNonCoveredPrescriptions: Boolean,
            showPaymentServices: Boolean
        ): NavDirections = ToChoosePaymentMethod(
            choosePaymentMethodType,
            navigateBackToDestinationId,
            cartContainsNonCoveredPrescriptions,
            showPaymentServices
        )

        /**
         * Writes the flag under hasScheduledDelivery, not under the hasUserScheduledDelivery key
         * that chooseAddressFragment uses.
         */
        fun chooseShippingMethod(hasScheduledDelivery: Boolean): NavDirections = ToChooseShippingMethod(hasScheduledDelivery)

        /**
         * prescription is non-null. ToComparePrices throws UnsupportedOperationException when its
         * arguments are read if Prescription is neither Parcelable nor Serializable, so an
         * unsupported type shows up when the direction is used, not here.
         */
        fun comparePrices(prescription: Prescription): NavDirections = ToComparePrices(prescription)

        /**
         * ActionOnlyNavDirections holds only the action id and returns an empty Bundle, so the
         * destination gets no arguments. The other argument-free functions below follow the same
         * pattern, each with its own id.
         */
        fun contactUs(): NavDirections = ActionOnlyNavDirections(R.id.toContactUs)

        /**
         * Three inputs may be null: rxNumber, prescriptionDrug and estimatedDeliveryDate.
         * ToDeliveryScheduling writes each of them as a null entry under its key rather than
         * leaving the key out. deliverySchedulingType, deliveryOptions and shippingMethod are
         * required.
         */
        fun deliveryScheduling(
            deliverySchedulingType: DeliverySchedulingType,
            rxNumber: String?,
            prescriptionDrug: PrescriptionDrug?,
            isDodRefillConsentRequired: Boolean,
            shouldEnrollInAutoRefill: Boolean,
            deliveryOptions: Array<DeliveryOption>,
            shippingMethod: ShippingMethod,
            estimatedDeliveryDate: LocalDate?
        ): NavDirections = ToDeliveryScheduling(
            deliverySchedulingType,
            rxNumber,
            prescriptionDrug,
            isDodRefillConsentRequired,
            shouldEnrollInAutoRefill,
            deliveryOptions,
            shippingMethod,
            estimatedDeliveryDate
        )

        fun sybeTro(): NavDirections = ActionOnlyNavDirections(R.id.toSybeTro)

        fun feedback(): NavDirections = ActionOnlyNavDirections(R.id.toFeedback)

        fun home(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

        /**
         * All three parameters have defaults, so login() with no arguments builds ToLogin(null,
         * false, false). A null deepLink does not make ToLogin throw, because its DeepLink when
         * has no else and both put branches accept null.
         */
        fun login(
            deepLink: DeepLink? = null,
            isSessionTimedOut: Boolean = false,
            suppressBioAuthPrompt: Boolean = false
        ): NavDirections = ToLogin(deepLink, isSessionTimedOut, suppressBioAuthPrompt)

        fun medicarePrescriptionPaymentPlan(): NavDirections = ActionOnlyNavDirections(R.id.toMedicarePrescriptionPaymentPlan)

        fun medicarePrescriptionPaymentPlanLikelyToBenefitDialog(): NavDirections = ActionOnlyNavDirections(R.id.toMedicarePrescriptionPaymentPlanLikelyToBenefitDialog)

        fun memberIdCard(): NavDirections = ActionOnlyNavDirections(R.id.toMemberIdCard)

        /**
         * Takes a non-null OrderDetails, unlike orderDetails below. ToNewOrderDetails throws when
         * its arguments are read if OrderDetails is neither Parcelable nor Serializable.
         */
        fun newOrderDetails(orderDetails: OrderDetails): NavDirections = ToNewOrderDetails(orderDetails)

        /**
         * When invoiceNumber is omitted, the default is still written under the invoiceNumber key,
         * so the receiving side gets a string and never a missing key.
         */
        fun newOrderList(invoiceNumber: String = ""): NavDirections = ToNewOrderList(invoiceNumber)

        fun opportunitiesList(): NavDirections = ActionOnlyNavDirections(R.id.toOpportunitiesList)

        /**
         * details may be null. ToOrderDetails has no else branch for the OrderDetails type, so
         * building its arguments never throws, and a null value goes in as a null entry.
         */
        fun orderDetails(details: OrderDetails?): NavDirections = ToOrderDetails(details)

        /**
         * Shares the invoiceNumber key and default with newOrderList but targets R.id.toOrders, so
         * the two differ only in action id and class.
         */
        fun orders(invoiceNumber: String = ""): NavDirections = ToOrders(invoiceNumber)

        fun prescriptions(): NavDirections = ActionOnlyNavDirections(R.id.toPrescriptions)

        fun priorAuthorization(): NavDirections = ActionOnlyNavDirections(R.id.toPriorAuthorization)

        fun registration(): NavDirections = ActionOnlyNavDirections(R.id.toRegistration)

        fun reminderHome(): NavDirections = ActionOnlyNavDirections(R.id.toReminderHome)

        fun meldeRel(): NavDirections = ActionOnlyNavDirections(R.id.toMeldeRel)

        /**
         * Unlike login, the DeepLink here is required. ToSsoLoginTermsOfUse throws
         * UnsupportedOperationException on reading arguments if DeepLink is neither Parcelable nor
         * Serializable.
         */
        fun ssoLoginTermsOfUse(deepLink: DeepLink): NavDirections = ToSsoLoginTermsOfUse(deepLink)

        /**
         * The details object is required and goes through the same Parcelable-then-Serializable
         * check as the other object arguments, with an exception when neither applies.
         */
        fun showCovidTestKitsAcknowledgementDialog(covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails): NavDirections =
            ShowCovidTestKitsAcknowledgementDialog(covidTestKitsAvailabilityDetails)

        /**
         * coverages is written with putParcelableArray, which takes the array as it is with no
         * per-type check. ToTrappedUser keeps the same array reference, so mutating the caller's
         * array afterwards changes what equals, hashCode and a later read of arguments see.
         */
        fun trappedUser(defaultCoverageGroupId: String, coverages: Array<Coverage>): NavDirections =
            ToTrappedUser(defaultCoverageGroupId, coverages)

        fun showCovidTestKitsNotAvailableDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showCovidTestKitsNotAvailableDialog)

        /**
         * Both values are required. The address goes through the Parcelable or Serializable check
         * in ToUpdateAddress, and the destination id is written with putInt.
         */
        fun updateAddress(
            address: Address,
            navigateBackToDestinationId: Int
        ): NavDirections = ToUpdateAddress(address, navigateBackToDestinationId)

        fun showCovidTestKitsNotCoveredDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showCovidTestKitsNotCoveredDialog)

        /**
         * The parameter is named card here, but it becomes ToUpdateDraveRio.initialDraveRio
         * and is stored under the "initialDraveRio" key.
         */
        fun updateDraveRio(
            screenType: UpdateDraveRioScreenType,
            card: DraveRio? = null,
            initialDrugName: String? = null,
            member: Member? = null
        ): NavDirections = ToUpdateDraveRio(screenType, card, initialDrugName, member)

        /**
         * Both values may be null. ShowDeliveryDateScheduledDialog writes drugName with putString
         * and the date with putSerializable, and each accepts null.
         */
        fun showDeliveryDateScheduledDialog(drugName: String?, deliveryDate: LocalDate?): NavDirections =
            ShowDeliveryDateScheduledDialog(drugName, deliveryDate)

        fun showDeliverySchedulingErrorDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showDeliverySchedulingErrorDialog)

        fun vaccinationList(): NavDirections = ActionOnlyNavDirections(R.id.toVaccinationList)

        /**
         * ForceUpgrade must be Parcelable or Serializable; otherwise ShowForceUpgradeDialog throws
         * when its arguments are built.
         */
        fun showForceUpgradeDialog(forceUpgrade: ForceUpgrade): NavDirections =
            ShowForceUpgradeDialog(forceUpgrade)

        /**
         * When returnPatternList is left as null, ToWebView writes a null entry under
         * returnPatternList through putStringArray, and its equals treats two null lists as equal.
         */
        fun webView(url: String, returnPatternList: Array<String>? = null): NavDirections = ToWebView(url, returnPatternList)

        fun showGenericFailureDialog(): NavDirections = ActionOnlyNavDirections(R.id.showGenericFailureDialog)

        fun showLegalNoticesDialog(): NavDirections = ActionOnlyNavDirections(R.id.showLegalNoticesDialog)

        /**
         * Builds ShowMandatoryOverdueBalanceDialog. showOptionalOverdueBalanceDialog below takes
         * the same two values and writes the same keys, so only the action id and class tell the
         * two dialogs apart.
         */
        fun showMandatoryOverdueBalanceDialog(overdueBalance: BigDecimal, refillData: RefillData): NavDirections =
            ShowMandatoryOverdueBalanceDialog(overdueBalance, refillData)

        fun showMixedCartErrorDialog(): NavDirections = ActionOnlyNavDirections(R.id.showMixedCartErrorDialog)

        fun showNetworkUnavailableDialog(): NavDirections = ActionOnlyNavDirections(R.id.showNetworkUnavailableDialog)

        fun showNotificationWarningFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.showNotificationWarningFragment)

        fun showOptionalOverdueBalanceDialog(overdueBalance: BigDecimal, refillData: RefillData): NavDirections =
            ShowOptionalOverdueBalanceDialog(overdueBalance, refillData)

        fun showRetailToMailEducateDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.showRetailToMailEducateDialogFragment)

        /**
         * suggestedAddress defaults to null. statusCode is passed through as a plain Int and
         * written with putInt, with no range check here.
         */
        fun showVerifyAddressDialog(
            userAddress: Address,
            statusCode: Int,
            suggestedAddress: StandardAddress? = null
        ): NavDirections = ShowVerifyAddressDialog(userAddress, statusCode, suggestedAddress)

        /**
         * titleResourceId is written with putInt like any Int, and nothing here checks that it is
         * a valid resource id. returnPatternList defaults to null, as in webView.
         */
        fun showWebViewDialog(titleResourceId: Int, url: String, returnPatternList: Array<String>? = null): NavDirections =
            ShowWebViewDialog(titleResourceId, url, returnPatternList)

        fun showWelcomeOverlayFragment(): NavDirections = ActionOnlyNavDirections(R.id.showWelcomeOverlayFragment)

        fun accountDeletion(): NavDirections = ActionOnlyNavDirections(R.id.toAccountDeletion)

        fun accountSettings(): NavDirections = ActionOnlyNavDirections(R.id.toAccountSettings)

        fun autoRefillList(): NavDirections = ActionOnlyNavDirections(R.id.toAutoRefillList)

        /**
         * Unlike the other factory names, this one starts with "to". revealSettings may be null,
         * and ToCartReview then writes it as a null entry.
         */
        fun toCartReview(revealSettings: RevealAnimationSettings?): NavDirections = ToCartReview(revealSettings)

        fun centeneContactUs(): NavDirections = ActionOnlyNavDirections(R.id.toCenteneContactUs)

        /**
         * All five values are kept as given. orderDetails may be null and is then written as a
         * null entry, while personNumber and chooseAddressType are required.
         */
        fun chooseAddressFragment(
            personNumber: String,
            navigateBackToDestinationId: Int,
            orderDetails: OrderDetails?,
            hasUserScheduledDelivery: Boolean,
            chooseAddressType: ChooseAddressFragment.ChooseAddressType
        ): NavDirections = ToChooseAddressFragment(
            personNumber,
            navigateBackToDestinationId,
            orderDetails,
            hasUserScheduledDelivery,
            chooseAddressType
        )

        fun choosePaymentAmount(isLaunchedFromHome: Boolean): NavDirections = ToChoosePaymentAmount(isLaunchedFromHome)

        fun accountOverview(): NavDirections = ActionOnlyNavDirections(R.id.toAccountOverview)

        /** The address book is a page of the member web site, shown in the web view. */
        fun addressBook(url: String): NavDirections = webView(url)

        /**
         * Builds the data class ToAutoRefillSettings. Its equals and hashCode follow Kotlin's data
         * class rules instead of the hand-written form the other classes use.
         */
        fun autoRefillSettings(settings: Boolean): NavDirections = ToAutoRefillSettings(settings)
    }

    /**
     * Arguments for the auto refill settings screen. It carries a single flag.
     */
    data class ToAutoRefillSettings(val settings: Boolean) : NavDirections {
        /**
         * actionId is a getter that returns the same R.id constant on every read, and the
         * navigation library finds the action to run by this id.
         */
        override val actionId: Int get() = R.id.toAutoRefillSettings

        /**
         * As a data class, equality, hashing and toString use only settings, so two directions
         * with the same flag compare equal. The getter builds a new Bundle on every read, so
         * changing one returned Bundle does not affect later reads.
         */
        override val arguments: Bundle get() = Bundle().apply { putBoolean("settings", settings) }
    }

    /**
     * Carries one required CovidTestKitsAvailabilityDetails to the
     * R.id.showCovidTestKitsAcknowledgementDialog destination.
     */
    class ShowCovidTestKitsAcknowledgementDialog(
        val covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showCovidTestKitsAcknowledgementDialog

        /**
         * Equality is checked in a fixed order. Identity comes first as a shortcut, then the type
         * check, after which other is smart-cast so its property can be read, and last the
         * property itself, compared with its own equals.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowCovidTestKitsAcknowledgementDialog -> false
                covidTestKitsAvailabilityDetails != other.covidTestKitsAvailabilityDetails -> false
                else -> true
            }

        /**
         * The type test is made on the declared class, not on the value, so in a given build the
         * same branch is taken every time. If CovidTestKitsAvailabilityDetails implements neither
         * interface, reading arguments throws, and that happens when the direction is used, not
         * when it is constructed.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    // Parcelable is tried first, so a class that implements both interfaces is
                    // always stored as Parcelable.
                    Parcelable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java) ->
                        putParcelable("covidTestKitsAvailabilityDetails", covidTestKitsAvailabilityDetails as Parcelable)
                    Serializable::class.java.isAssignableFrom(CovidTestKitsAvailabilityDetails::class.java) ->
                        putSerializable("covidTestKitsAvailabilityDetails", covidTestKitsAvailabilityDetails as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${CovidTestKitsAvailabilityDetails::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                }
            }

        /**
         * Hashes only the one property, as equals compares, so equal directions give equal hash
         * codes.
         */
        override fun hashCode(): Int =
            covidTestKitsAvailabilityDetails.hashCode()

        override fun toString(): String =
            "ShowCovidTestKitsAcknowledgementDialog(covidTestKitsAvailabilityDetails=$covidTestKitsAvailabilityDetails)"
    }

    /**
     * Carries an optional drug name and an optional delivery date to
     * R.id.showDeliveryDateScheduledDialog.
     */
    class ShowDeliveryDateScheduledDialog(
        val drugName: String?,
        val deliveryDate: LocalDate?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showDeliveryDateScheduledDialog

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowDeliveryDateScheduledDialog -> false
                drugName != other.drugName -> false
                deliveryDate != other.deliveryDate -> false
                else -> true
            }

        /**
         * Neither value is checked for null. putString and putSerializable both accept null, so a
         * missing name or date arrives as a null entry under its key.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("drugName", drugName)
                when {
                    // LocalDate from java.time implements Serializable and not Parcelable, so this
                    // first test fails and the date always goes through putSerializable, which is
                    // also why the next branch needs no cast. With no else, a type matching
                    // neither interface would leave the key out.
                    Parcelable::class.java.isAssignableFrom(LocalDate::class.java) ->
                        putParcelable("deliveryDate", deliveryDate as Parcelable?)
                    Serializable::class.java.isAssignableFrom(LocalDate::class.java) ->
                        putSerializable("deliveryDate", deliveryDate)
                }
            }

        /**
         * Null-safe hash in which each null property adds 0. With both values null the result is
         * 31 * 0 + 0 = 0; with only drugName set, to a string hashing to h, it is 31 * h.
         */
        override fun hashCode(): Int {
            var result = drugName?.hashCode() ?: 0
            result = 31 * result + (deliveryDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ShowDeliveryDateScheduledDialog(drugName=$drugName, deliveryDate=$deliveryDate)"
    }

    /**
     * Carries one required ForceUpgrade to R.id.showForceUpgradeDialog.
     */
    class ShowForceUpgradeDialog(
        val forceUpgrade: ForceUpgrade
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showForceUpgradeDialog

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowForceUpgradeDialog -> false
                forceUpgrade != other.forceUpgrade -> false
                else -> true
            }

        /**
         * ForceUpgrade is tested for Parcelable, then Serializable, and reading arguments throws
         * UnsupportedOperationException if it is neither. The Parcelable branch casts to
         * Parcelable? even though forceUpgrade cannot be null; the cast changes only the static
         * type, not the stored value.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(ForceUpgrade::class.java) ->
                        putParcelable("forceUpgrade", forceUpgrade as Parcelable?)
                    Serializable::class.java.isAssignableFrom(ForceUpgrade::class.java) ->
                        putSerializable("forceUpgrade", forceUpgrade as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${ForceUpgrade::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                }
            }

        override fun hashCode(): Int =
            forceUpgrade.hashCode()

        override fun toString(): String =
            "ShowForceUpgradeDialog(forceUpgrade=$forceUpgrade)"
    }

    /**
     * Carries an overdue amount and the refill data to R.id.showMandatoryOverdueBalanceDialog.
     * Both are required, and ShowOptionalOverdueBalanceDialog writes the same two keys.
     */
    class ShowMandatoryOverdueBalanceDialog(
        val overdueBalance: BigDecimal,
        val refillData: RefillData
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showMandatoryOverdueBalanceDialog

        /**
         * overdueBalance is compared with BigDecimal.equals, which also compares scale. An amount
         * of 10.0 and one of 10.00 therefore make two directions unequal even though the numbers
         * are the same.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowMandatoryOverdueBalanceDialog -> false
                overdueBalance != other.overdueBalance -> false
                refillData != other.refillData -> false
                else -> true
            }

        /**
         * Builds the Bundle in two steps, the balance first and then the refill data; if the first
         * step threw, the second would never run.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    // BigDecimal implements Serializable through Number and not Parcelable, so the
                    // balance always goes through putSerializable and the else branch below it is
                    // never reached.
                    Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ->
                        putParcelable("overdueBalance", overdueBalance as Parcelable)
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java) ->
                        putSerializable("overdueBalance", overdueBalance as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${BigDecimal::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                }
                when {
                    // Unlike BigDecimal, how RefillData is stored depends on its own declaration:
                    // Parcelable first, then Serializable, otherwise an exception when arguments
                    // are read.
                    Parcelable::class.java.isAssignableFrom(RefillData::class.java) ->
                        putParcelable("refillData", refillData as Parcelable?)
                    Serializable::class.java.isAssignableFrom(RefillData::class.java) ->
                        putSerializable("refillData", refillData as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${RefillData::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                }
            }

        /**
         * Combines the two hashes as 31 * balance hash + refill hash. BigDecimal.hashCode depends
         * on scale as well as value, so 10.0 and 10.00 hash differently, in line with equals.
         */
        override fun hashCode(): Int {
            var result = overdueBalance.hashCode()
            result = 31 * result + refillData.hashCode()
            return result
        }

        override fun toString(): String =
            "ShowMandatoryOverdueBalanceDialog(overdueBalance=$overdueBalance, refillData=$refillData)"
    }

    /**
     * Same shape as the mandatory variant, with its own action id. equals also requires the same
     * class, so a mandatory and an optional direction holding equal values never compare equal.
     */
    class ShowOptionalOverdueBalanceDialog(
        val overdueBalance: BigDecimal,
        val refillData: RefillData
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showOptionalOverdueBalanceDialog

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowOptionalOverdueBalanceDialog -> false
                overdueBalance != other.overdueBalance -> false
                refillData != other.refillData -> false
                else -> true
            }

        /**
         * Same two-step Bundle as the mandatory variant: the balance through putSerializable, then
         * the refill data through the Parcelable or Serializable check.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ->
                        putParcelable("overdueBalance", overdueBalance as Parcelable)
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java) ->
                        putSerializable("overdueBalance", overdueBalance as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${BigDecimal::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                }
                when {
                    Parcelable::class.java.isAssignableFrom(RefillData::class.java) ->
                        putParcelable("refillData", refillData as Parcelable?)
                    Serializable::class.java.isAssignableFrom(RefillData::class.java) ->
                        putSerializable("refillData", refillData as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${RefillData::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                }
            }

        /**
         * Same 31-based combination as the mandatory variant, so equal values in the two variants
         * give equal hash codes, while equals still tells them apart by class.
         */
        override fun hashCode(): Int {
            var result = overdueBalance.hashCode()
            result = 31 * result + refillData.hashCode()
            return result
        }

        override fun toString(): String =
            "ShowOptionalOverdueBalanceDialog(overdueBalance=$overdueBalance, refillData=$refillData)"
    }

    /**
     * Carries the address the user entered, a status code and an optional suggested address to
     * R.id.showVerifyAddressDialog.
     */
    class ShowVerifyAddressDialog(
        val userAddress: Address,
        val statusCode: Int,
        val suggestedAddress: StandardAddress?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showVerifyAddressDialog

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowVerifyAddressDialog -> false
                userAddress != other.userAddress -> false
                statusCode != other.statusCode -> false
                suggestedAddress != other.suggestedAddress -> false
                else -> true
            }

        /**
         * Each value goes under its own key, so the order of the put calls does not change what
         * the destination reads.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                // This when has no else, so the suggested address never makes the getter throw. A
                // null value is stored as a null entry, and a StandardAddress type matching
                // neither interface would leave the key out.
                when {
                    Parcelable::class.java.isAssignableFrom(StandardAddress::class.java) ->
                        putParcelable("suggestedAddress", suggestedAddress as Parcelable?)
                    Serializable::class.java.isAssignableFrom(StandardAddress::class.java) ->
                        putSerializable("suggestedAddress", suggestedAddress as Serializable?)
                }
                when {
                    // userAddress, by contrast, must be Parcelable or Serializable; otherwise
                    // reading arguments throws before statusCode is put.
                    Parcelable::class.java.isAssignableFrom(Address::class.java) ->
                        putParcelable("userAddress", userAddress as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Address::class.java) ->
                        putSerializable("userAddress", userAddress as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${Address::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                }
                // statusCode is an Int written with putInt, so the receiving side always finds a
                // value under this key.
                putInt("statusCode", statusCode)
            }

        /**
         * Worked example: with userAddress hashing to 10, statusCode 200 and no suggested address,
         * the steps give 31 * 10 + 200 = 510, then 31 * 510 + 0 = 15810. Int arithmetic wraps on
         * overflow, so larger inputs still produce an Int hash.
         */
        override fun hashCode(): Int {
            var result = userAddress.hashCode()
            result = 31 * result + statusCode.hashCode()
            result = 31 * result + (suggestedAddress?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ShowVerifyAddressDialog(userAddress=$userAddress, statusCode=$statusCode, " +
                "suggestedAddress=$suggestedAddress)"
    }

    /**
     * Carries a title resource id, a URL and an optional list of return patterns to
     * R.id.showWebViewDialog. It holds the same values as ToWebView plus the title.
     */
    class ShowWebViewDialog(
        val titleResourceId: Int,
        val url: String,
        val returnPatternList: Array<String>?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.showWebViewDialog

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ShowWebViewDialog -> false
                titleResourceId != other.titleResourceId -> false
                url != other.url -> false
                // On arrays, == compares references, so the patterns are compared by content
                // instead. Two separate arrays holding the same strings in the same order count as
                // equal, and contentEquals on the nullable receiver returns true when both are
                // null.
                !returnPatternList.contentEquals(other.returnPatternList) -> false
                else -> true
            }

        /**
         * All three values are written with typed put calls and no type checks, so building these
         * arguments never throws.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putInt("titleResourceId", titleResourceId)
                putString("url", url)
                // A null returnPatternList is written as a null entry, not left out.
                putStringArray("returnPatternList", returnPatternList)
            }

        /**
         * The array is hashed by content so that the hash agrees with contentEquals in equals, and
         * a null list adds 0. An Int hashes to itself, so with titleResourceId 7 the first step
         * gives 7.
         */
        override fun hashCode(): Int {
            var result = titleResourceId.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + (returnPatternList?.contentHashCode() ?: 0)
            return result
        }

        /**
         * contentToString prints the array's elements, whereas a plain array in a template would
         * print only its type and identity hash. A null list prints as null.
         */
        override fun toString(): String =
            "ShowWebViewDialog(titleResourceId=$titleResourceId, url=$url, " +
                "returnPatternList=${returnPatternList?.contentToString()})"
    }

    /**
     * Carries optional RevealAnimationSettings to R.id.toCartReview.
     */
    class ToCartReview(
        val revealSettings: RevealAnimationSettings?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toCartReview

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToCartReview -> false
                revealSettings != other.revealSettings -> false
                else -> true
            }

        /**
         * The Parcelable branch passes revealSettings to putParcelable with no cast. That compiles
         * only when RevealAnimationSettings is a Parcelable type, so this branch is the one taken,
         * and a null value goes in as a null entry.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(RevealAnimationSettings::class.java) ->
                        putParcelable("revealSettings", revealSettings)
                    Serializable::class.java.isAssignableFrom(RevealAnimationSettings::class.java) ->
                        putSerializable("revealSettings", revealSettings as Serializable?)
                    else ->
                        throw UnsupportedOperationException(
                            "${RevealAnimationSettings::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                }
            }

        /**
         * A null revealSettings hashes to 0, in line with equals, under which two directions with
         * null settings are equal.
         */
        override fun hashCode(): Int =
            revealSettings?.hashCode() ?: 0

        override fun toString(): String =
            "ToCartReview(revealSettings=$revealSettings)"
    }

    /**
     * Carries a person number, the destination to return to, optional order details, a
     * scheduled-delivery flag and the address chooser type to R.id.toChooseAddressFragment.
     */
    class ToChooseAddressFragment(
        val personNumber: String,
        val navigateBackToDestinationId: Int,
        val orderDetails: OrderDetails?,
        val hasUserScheduledDelivery: Boolean,
        val chooseAddressType: ChooseAddressFragment.ChooseAddressType
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toChooseAddressFragment

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToChooseAddressFragment -> false
                personNumber != other.personNumber -> false
                navigateBackToDestinationId != other.navigateBackToDestinationId -> false
                orderDetails != other.orderDetails -> false
                hasUserScheduledDelivery != other.hasUserScheduledDelivery -> false
                chooseAddressType != other.chooseAddressType -> false
                else -> true
            }

        /**
         * The chooseAddressType check has no else and so never throws here. The orderDetails check
         * does throw when OrderDetails is neither Parcelable nor Serializable, even if the value
         * is null, because the test is made on the class and not on the value.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("personNumber", personNumber)
                // The cast to Parcelable? on the non-null chooseAddressType changes only the
                // static type; the stored value is unchanged.
                when {
                    Parcelable::class.java.isAssignableFrom(ChooseAddressFragment.ChooseAddressType::class.java) ->
                        putParcelable("chooseAddressType", chooseAddressType as Parcelable?)
                    Serializable::class.java.isAssignableFrom(ChooseAddressFragment.ChooseAddressType::class.java) ->
                        putSerializable("chooseAddressType", chooseAddressType as Serializable)
                }
                // navigateBackToDestinationId is stored as a plain Int. ToChoosePaymentMethod and
                // ToUpdateAddress use the same key name.
                putInt("navigateBackToDestinationId", navigateBackToDestinationId)
                when {
                    Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) ->
                        putParcelable("orderDetails", orderDetails as Parcelable?)
                    Serializable::class.java.isAssignableFrom(OrderDetails::class.java) ->
                        putSerializable("orderDetails", orderDetails as Serializable?)
                    else ->
                        throw UnsupportedOperationException(
                            "${OrderDetails::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                }
                // The flag is stored under hasUserScheduledDelivery, matching the property name,
                // not under the hasScheduledDelivery key of ToChooseShippingMethod.
                putBoolean("hasUserScheduledDelivery", hasUserScheduledDelivery)
            }

        /**
         * Folds the five properties in declaration order with the same 31-based step, and a null
         * orderDetails adds 0. Boolean.hashCode gives 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int {
            var result = personNumber.hashCode()
            result = 31 * result + navigateBackToDestinationId.hashCode()
            result = 31 * result + (orderDetails?.hashCode() ?: 0)
            result = 31 * result + hasUserScheduledDelivery.hashCode()
            result = 31 * result + chooseAddressType.hashCode()
            return result
        }

        override fun toString(): String =
            "ToChooseAddressFragment(personNumber=$personNumber, navigateBackToDestinationId=" +
                "$navigateBackToDestinationId, orderDetails=$orderDetails, hasUserScheduledDelivery=" +
                "$hasUserScheduledDelivery, chooseAddressType=$chooseAddressType)"
    }

    /**
     * Carries one flag to R.id.toChoosePaymentAmount.
     */
    class ToChoosePaymentAmount(
        val isLaunchedFromHome: Boolean
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toChoosePaymentAmount

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToChoosePaymentAmount -> false
                isLaunchedFromHome != other.isLaunchedFromHome -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                putBoolean("isLaunchedFromHome", isLaunchedFromHome)
            }

        /**
         * Boolean.hashCode returns 1231 for true and 1237 for false, so the two possible
         * directions hash to those values.
         */
        override fun hashCode(): Int =
            isLaunchedFromHome.hashCode()

        override fun toString(): String =
            "ToChoosePaymentAmount(isLaunchedFromHome=$isLaunchedFromHome)"
    }

    /**
     * Carries the payment method chooser type, the destination to return to and two flags to
     * R.id.toChoosePaymentMethod.
     */
    class ToChoosePaymentMethod(
        val choosePaymentMethodType: ChoosePaymentMethodType,
        val navigateBackToDestinationId: Int,
        val cartContainsNonCoveredPrescriptions: Boolean,
        val showPaymentServices: Boolean
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toChoosePaymentMethod

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToChoosePaymentMethod -> false
                choosePaymentMethodType != other.choosePaymentMethodType -> false
                navigateBackToDestinationId != other.navigateBackToDestinationId -> false
                cartContainsNonCoveredPrescriptions != other.cartContainsNonCoveredPrescriptions -> false
                showPaymentServices != other.showPaymentServices -> false
                else -> true
            }

        /**
         * choosePaymentMethodType is required and is checked first. If its type is neither
         * Parcelable nor Serializable, the exception stops the Bundle before the Int and Boolean
         * entries are written.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(ChoosePaymentMethodType::class.java) ->
                        putParcelable("choosePaymentMethodType", choosePaymentMethodType as Parcelable)
                    Serializable::class.java.isAssignableFrom(ChoosePaymentMethodType::class.java) ->
                        putSerializable("choosePaymentMethodType", choosePaymentMethodType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${ChoosePaymentMethodType::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                }
                putInt("navigateBackToDestinationId", navigateBackToDestinationId)
                putBoolean("cartContainsNonCoveredPrescriptions", cartContainsNonCoveredPrescriptions)
                putBoolean("showPaymentServices", showPaymentServices)
            }

        /**
         * Worked example: with the type hashing to 3, destination id 100 and both flags false, the
         * steps are 3, then 31 * 3 + 100 = 193, then 31 * 193 + 1237 = 7220, then 31 * 7220 + 1237
         * = 225057.
         */
        override fun hashCode(): Int {
            var result = choosePaymentMethodType.hashCode()
            result = 31 * result + navigateBackToDestinationId.hashCode()
            result = 31 * result + cartContainsNonCoveredPrescriptions.hashCode()
            result = 31 * result + showPaymentServices.hashCode()
            return result
        }

        override fun toString(): String =
            "ToChoosePaymentMethod(choosePaymentMethodType=$choosePaymentMethodType, " +
                "navigateBackToDestinationId=$navigateBackToDestinationId, " +
                "cartContainsNonCoveredPrescriptions=$cartContainsNonCoveredPrescriptions, " +
                "showPaymentServices=$showPaymentServices)"
    }

    /**
     * Carries one flag to R.id.toChooseShippingMethod.
     */
    class ToChooseShippingMethod(
        val hasScheduledDelivery: Boolean
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toChooseShippingMethod

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToChooseShippingMethod -> false
                hasScheduledDelivery != other.hasScheduledDelivery -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                putBoolean("hasScheduledDelivery", hasScheduledDelivery)
            }

        override fun hashCode(): Int =
            hasScheduledDelivery.hashCode()

        override fun toString(): String =
            "ToChooseShippingMethod(hasScheduledDelivery=$hasScheduledDelivery)"
    }

    /**
     * Carries one required Prescription to R.id.toComparePrices.
     */
    class ToComparePrices(
        val prescription: Prescription
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toComparePrices

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToComparePrices -> false
                prescription != other.prescription -> false
                else -> true
            }

        /**
         * Prescription is checked for Parcelable, then Serializable. A type matching neither makes
         * every read of arguments throw UnsupportedOperationException.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(Prescription::class.java) ->
                        putParcelable("prescription", prescription as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Prescription::class.java) ->
                        putSerializable("prescription", prescription as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${Prescription::class.java.name} must implement Parcelable or Serializable " +
                                "or must be an Enum."
                        )
                }
            }

        override fun hashCode(): Int =
            prescription.hashCode()

        override fun toString(): String =
            "ToComparePrices(prescription=$prescription)"
    }

    /**
     * Carries the scheduling type, an optional prescription number and drug, two flags, the
     * delivery options array, the shipping method and an optional estimated date to
     * R.id.toDeliveryScheduling.
     */
    class ToDeliveryScheduling(
        val deliverySchedulingType: DeliverySchedulingType,
        val rxNumber: String?,
        val prescriptionDrug: PrescriptionDrug?,
        val isDodRefillConsentRequired: Boolean,
        val shouldEnrollInAutoRefill: Boolean,
        val deliveryOptions: Array<DeliveryOption>,
        val shippingMethod: ShippingMethod,
        val estimatedDeliveryDate: LocalDate?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toDeliveryScheduling

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToDeliveryScheduling -> false
                deliverySchedulingType != other.deliverySchedulingType -> false
                rxNumber != other.rxNumber -> false
                prescriptionDrug != other.prescriptionDrug -> false
                isDodRefillConsentRequired != other.isDodRefillConsentRequired -> false
                shouldEnrollInAutoRefill != other.shouldEnrollInAutoRefill -> false
                // deliveryOptions is compared by content, element by element with
                // DeliveryOption.equals, because == on arrays compares only references.
                !deliveryOptions.contentEquals(other.deliveryOptions) -> false
                shippingMethod != other.shippingMethod -> false
                estimatedDeliveryDate != other.estimatedDeliveryDate -> false
                else -> true
            }

        /**
         * Three values can make this getter throw. deliverySchedulingType, prescriptionDrug and
         * shippingMethod each have an else that throws when their class is neither Parcelable nor
         * Serializable, while estimatedDeliveryDate and the plain-typed values never do.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(DeliverySchedulingType::class.java) ->
                        putParcelable("deliverySchedulingType", deliverySchedulingType as Parcelable)
                    Serializable::class.java.isAssignableFrom(DeliverySchedulingType::class.java) ->
                        putSerializable("deliverySchedulingType", deliverySchedulingType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${DeliverySchedulingType::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                }
                // rxNumber may be null and is then written as a null entry.
                putString("rxNumber", rxNumber)
                // As in ShowDeliveryDateScheduledDialog, LocalDate is Serializable and not
                // Parcelable, so the date goes through putSerializable, including when it is null.
                when {
                    Parcelable::class.java.isAssignableFrom(LocalDate::class.java) ->
                        putParcelable("estimatedDeliveryDate", estimatedDeliveryDate as Parcelable?)
                    Serializable::class.java.isAssignableFrom(LocalDate::class.java) ->
                        putSerializable("estimatedDeliveryDate", estimatedDeliveryDate)
                }
                when {
                    // prescriptionDrug is nullable, yet this when throws on an unsupported class
                    // whatever the value is, because the test looks at PrescriptionDrug itself.
                    Parcelable::class.java.isAssignableFrom(PrescriptionDrug::class.java) ->
                        putParcelable("prescriptionDrug", prescriptionDrug as Parcelable?)
                    Serializable::class.java.isAssignableFrom(PrescriptionDrug::class.java) ->
                        putSerializable("prescriptionDrug", prescriptionDrug as Serializable?)
                    else ->
                        throw UnsupportedOperationException(
                            "${PrescriptionDrug::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                }
                putBoolean("isDodRefillConsentRequired", isDodRefillConsentRequired)
                putBoolean("shouldEnrollInAutoRefill", shouldEnrollInAutoRefill)
                // The array goes straight to putParcelableArray with no check on its element type.
                // That compiles only because DeliveryOption is a Parcelable type.
                putParcelableArray("deliveryOptions", deliveryOptions)
                // shippingMethod is required. The cast to Parcelable? changes only the static
                // type.
                when {
                    Parcelable::class.java.isAssignableFrom(ShippingMethod::class.java) ->
                        putParcelable("shippingMethod", shippingMethod as Parcelable?)
                    Serializable::class.java.isAssignableFrom(ShippingMethod::class.java) ->
                        putSerializable("shippingMethod", shippingMethod as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${ShippingMethod::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                }
            }

        /**
         * An eight-step 31-based fold in declaration order. Each nullable value adds 0 when null,
         * and the array adds its contentHashCode, so arrays with equal contents give equal hashes.
         */
        override fun hashCode(): Int {
            var result = deliverySchedulingType.hashCode()
            result = 31 * result + (rxNumber?.hashCode() ?: 0)
            result = 31 * result + (prescriptionDrug?.hashCode() ?: 0)
            result = 31 * result + isDodRefillConsentRequired.hashCode()
            result = 31 * result + shouldEnrollInAutoRefill.hashCode()
            result = 31 * result + deliveryOptions.contentHashCode()
            result = 31 * result + shippingMethod.hashCode()
            result = 31 * result + (estimatedDeliveryDate?.hashCode() ?: 0)
            return result
        }

        /**
         * deliveryOptions is printed with contentToString, so its elements appear in the text.
         */
        override fun toString(): String =
            "ToDeliveryScheduling(deliverySchedulingType=$deliverySchedulingType, rxNumber=$rxNumber, " +
                "prescriptionDrug=$prescriptionDrug, isDodRefillConsentRequired=$isDodRefillConsentRequired, " +
                "shouldEnrollInAutoRefill=$shouldEnrollInAutoRefill, deliveryOptions=" +
                "${deliveryOptions.contentToString()}, shippingMethod=$shippingMethod, " +
                "estimatedDeliveryDate=$estimatedDeliveryDate)"
    }

    /**
     * Carries an optional DeepLink and two flags to R.id.toLogin.
     */
    class ToLogin(
        val deepLink: DeepLink?,
        val isSessionTimedOut: Boolean,
        val suppressBioAuthPrompt: Boolean
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toLogin

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToLogin -> false
                deepLink != other.deepLink -> false
                isSessionTimedOut != other.isSessionTimedOut -> false
                suppressBioAuthPrompt != other.suppressBioAuthPrompt -> false
                else -> true
            }

        /**
         * Nothing here throws: the DeepLink when has no else, and the two flags use putBoolean.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ->
                        putParcelable("deepLink", deepLink as Parcelable?)
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java) ->
                        putSerializable("deepLink", deepLink as Serializable?)
                }
                putBoolean("isSessionTimedOut", isSessionTimedOut)
                putBoolean("suppressBioAuthPrompt", suppressBioAuthPrompt)
            }

        /**
         * Worked example: with no deepLink, isSessionTimedOut true and suppressBioAuthPrompt
         * false, the steps are 0, then 31 * 0 + 1231 = 1231, then 31 * 1231 + 1237 = 39398.
         */
        override fun hashCode(): Int {
            var result = deepLink?.hashCode() ?: 0
            result = 31 * result + isSessionTimedOut.hashCode()
            result = 31 * result + suppressBioAuthPrompt.hashCode()
            return result
        }

        override fun toString(): String =
            "ToLogin(deepLink=$deepLink, isSessionTimedOut=$isSessionTimedOut, " +
                "suppressBioAuthPrompt=$suppressBioAuthPrompt)"
    }

    /**
     * Carries one required OrderDetails to R.id.toNewOrderDetails. ToOrderDetails writes the same
     * orderDetails key but allows null and never throws.
     */
    class ToNewOrderDetails(
        val orderDetails: OrderDetails
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toNewOrderDetails

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToNewOrderDetails -> false
                orderDetails != other.orderDetails -> false
                else -> true
            }

        /**
         * The else here throws when OrderDetails is neither Parcelable nor Serializable, which
         * ToOrderDetails does not do.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) ->
                        putParcelable("orderDetails", orderDetails as Parcelable?)
                    Serializable::class.java.isAssignableFrom(OrderDetails::class.java) ->
                        putSerializable("orderDetails", orderDetails as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${OrderDetails::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                }
            }

        override fun hashCode(): Int =
            orderDetails.hashCode()

        override fun toString(): String =
            "ToNewOrderDetails(orderDetails=$orderDetails)"
    }

    /**
     * Carries an invoice number to R.id.toNewOrderList.
     */
    class ToNewOrderList(
        val invoiceNumber: String
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toNewOrderList

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToNewOrderList -> false
                invoiceNumber != other.invoiceNumber -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("invoiceNumber", invoiceNumber)
            }

        override fun hashCode(): Int =
            invoiceNumber.hashCode()

        override fun toString(): String =
            "ToNewOrderList(invoiceNumber=$invoiceNumber)"
    }

    /**
     * Carries optional OrderDetails to R.id.toOrderDetails.
     */
    class ToOrderDetails(
        val orderDetails: OrderDetails?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toOrderDetails

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToOrderDetails -> false
                orderDetails != other.orderDetails -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                // With no else, this when never throws. A null orderDetails is stored as a null
                // entry when OrderDetails is Parcelable or Serializable, and a type matching
                // neither would leave the key out.
                when {
                    Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) ->
                        putParcelable("orderDetails", orderDetails as Parcelable?)
                    Serializable::class.java.isAssignableFrom(OrderDetails::class.java) ->
                        putSerializable("orderDetails", orderDetails as Serializable?)
                }
            }

        /**
         * A null orderDetails hashes to 0, so two directions without details are equal and hash
         * alike.
         */
        override fun hashCode(): Int =
            orderDetails?.hashCode() ?: 0

        override fun toString(): String =
            "ToOrderDetails(orderDetails=$orderDetails)"
    }

    /**
     * Carries an invoice number to R.id.toOrders, under the same key that ToNewOrderList uses.
     */
    class ToOrders(
        val invoiceNumber: String
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toOrders

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToOrders -> false
                invoiceNumber != other.invoiceNumber -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("invoiceNumber", invoiceNumber)
            }

        override fun hashCode(): Int =
            invoiceNumber.hashCode()

        override fun toString(): String =
            "ToOrders(invoiceNumber=$invoiceNumber)"
    }

    /**
     * Carries one required DeepLink to R.id.toSsoLoginTermsOfUse.
     */
    class ToSsoLoginTermsOfUse(
        val deepLink: DeepLink
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toSsoLoginTermsOfUse

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToSsoLoginTermsOfUse -> false
                deepLink != other.deepLink -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                // Unlike ToLogin, this when throws UnsupportedOperationException if DeepLink is
                // neither Parcelable nor Serializable.
                when {
                    Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ->
                        putParcelable("deepLink", deepLink as Parcelable?)
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java) ->
                        putSerializable("deepLink", deepLink as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${DeepLink::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                }
            }

        override fun hashCode(): Int =
            deepLink.hashCode()

        override fun toString(): String =
            "ToSsoLoginTermsOfUse(deepLink=$deepLink)"
    }

    /**
     * Carries a default coverage group id and an array of coverages to R.id.toTrappedUser.
     */
    class ToTrappedUser(
        val defaultCoverageGroupId: String,
        val coverages: Array<Coverage>
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toTrappedUser

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToTrappedUser -> false
                defaultCoverageGroupId != other.defaultCoverageGroupId -> false
                // Coverages are compared by content, so the same Coverage values in another array
                // instance still match, as long as they are in the same order.
                !coverages.contentEquals(other.coverages) -> false
                else -> true
            }

        /**
         * Neither put call checks types at run time, so building these arguments never throws.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("defaultCoverageGroupId", defaultCoverageGroupId)
                // putParcelableArray takes the array directly, which compiles only because
                // Coverage is a Parcelable type.
                putParcelableArray("coverages", coverages)
            }

        /**
         * With an empty coverages array, contentHashCode is 1, so the result is 31 *
         * defaultCoverageGroupId.hashCode() + 1.
         */
        override fun hashCode(): Int {
            var result = defaultCoverageGroupId.hashCode()
            result = 31 * result + coverages.contentHashCode()
            return result
        }

        /**
         * coverages is printed with contentToString so that each element appears in the text.
         */
        override fun toString(): String =
            "ToTrappedUser(defaultCoverageGroupId=$defaultCoverageGroupId, " +
                "coverages=${coverages.contentToString()})"
    }

    /**
     * Carries a required Address and the destination to return to, to R.id.toUpdateAddress.
     */
    class ToUpdateAddress(
        val address: Address,
        val navigateBackToDestinationId: Int
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toUpdateAddress

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToUpdateAddress -> false
                address != other.address -> false
                navigateBackToDestinationId != other.navigateBackToDestinationId -> false
                else -> true
            }

        /**
         * address must be Parcelable or Serializable; otherwise reading arguments throws before
         * the destination id is put.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(Address::class.java) ->
                        putParcelable("address", address as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Address::class.java) ->
                        putSerializable("address", address as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${Address::class.java.name} must implement Parcelable or Serializable or " +
                                "must be an Enum."
                        )
                }
                putInt("navigateBackToDestinationId", navigateBackToDestinationId)
            }

        /**
         * Worked example: with address hashing to 2 and navigateBackToDestinationId 5, the result
         * is 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = address.hashCode()
            result = 31 * result + navigateBackToDestinationId.hashCode()
            return result
        }

        override fun toString(): String =
            "ToUpdateAddress(address=$address, navigateBackToDestinationId=$navigateBackToDestinationId)"
    }

    /**
     * Carries the screen type, an optional initial DraveRio, an optional drug name and an optional
     * member to R.id.toUpdateDraveRio.
     */
    class ToUpdateDraveRio(
        val screenType: UpdateDraveRioScreenType,
        val initialDraveRio: DraveRio?,
        val initialDrugName: String?,
        val member: Member?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toUpdateDraveRio

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToUpdateDraveRio -> false
                screenType != other.screenType -> false
                initialDraveRio != other.initialDraveRio -> false
                initialDrugName != other.initialDrugName -> false
                member != other.member -> false
                else -> true
            }

        override val arguments: Bundle get() =
            Bundle().apply {
                // screenType is the only value here that can make the getter throw, through its
                // else branch.
                when {
                    Parcelable::class.java.isAssignableFrom(UpdateDraveRioScreenType::class.java) ->
                        putParcelable("screenType", screenType as Parcelable)
                    Serializable::class.java.isAssignableFrom(UpdateDraveRioScreenType::class.java) ->
                        putSerializable("screenType", screenType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            "${UpdateDraveRioScreenType::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                }
                when {
                    // This when has no else, so a null card is stored as a null entry, and an
                    // unsupported DraveRio type would leave the key out.
                    Parcelable::class.java.isAssignableFrom(DraveRio::class.java) ->
                        putParcelable("initialDraveRio", initialDraveRio as Parcelable?)
                    Serializable::class.java.isAssignableFrom(DraveRio::class.java) ->
                        putSerializable("initialDraveRio", initialDraveRio as Serializable?)
                }
                // initialDrugName may be null and is then stored as a null entry.
                putString("initialDrugName", initialDrugName)
                // member follows the same no-else pattern as initialDraveRio, so a null member
                // becomes a null entry and never makes the getter throw.
                when {
                    Parcelable::class.java.isAssignableFrom(Member::class.java) ->
                        putParcelable("member", member as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Member::class.java) ->
                        putSerializable("member", member as Serializable?)
                }
            }

        /**
         * With all three optional values null, the result reduces to screenType.hashCode()
         * multiplied by 31 three times, that is 29791 times the screen type hash, wrapping on
         * overflow.
         */
        override fun hashCode(): Int {
            var result = screenType.hashCode()
            result = 31 * result + (initialDraveRio?.hashCode() ?: 0)
            result = 31 * result + (initialDrugName?.hashCode() ?: 0)
            result = 31 * result + (member?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ToUpdateDraveRio(screenType=$screenType, initialDraveRio=$initialDraveRio, " +
                "initialDrugName=$initialDrugName, member=$member)"
    }

    /**
     * Carries a URL and an optional list of return patterns to R.id.toWebView. ShowWebViewDialog
     * holds the same two values plus a title.
     */
    class ToWebView(
        val url: String,
        val returnPatternList: Array<String>?
    ) : NavDirections {

        override val actionId: Int get() =
            R.id.toWebView

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ToWebView -> false
                url != other.url -> false
                // Compares the pattern arrays by content and treats two null arrays as equal.
                !returnPatternList.contentEquals(other.returnPatternList) -> false
                else -> true
            }

        /**
         * Uses only typed put calls, so building these arguments never throws.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("url", url)
                putStringArray("returnPatternList", returnPatternList)
            }

        /**
         * Hashes the array by content so that the hash agrees with equals. A null list adds 0, so
         * a direction with url u and no patterns hashes to 31 * u.hashCode().
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (returnPatternList?.contentHashCode() ?: 0)
            return result
        }

        /**
         * Prints the patterns with contentToString, or null when there are none.
         */
        override fun toString(): String =
            "ToWebView(url=$url, returnPatternList=${returnPatternList?.contentToString()})"
    }
}
