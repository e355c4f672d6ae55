/*
 * Binds one prescription onto a list-item view binding by choosing one of several tile layouts and
 * then applying steps shared by all tiles. configureTile is the entry point. It picks a tile
 * binder from the prescription's flags, and each tile binder calls bindDrugInfo and
 * bindStatusSection before setting the primary, secondary and Valvarex buttons. After the tile,
 * configureTile runs the DraveRio, MAIL_CASH, consent, hidden, auto-refill and stop-code steps in
 * that order, and a later step can overwrite button state that an earlier one set. The object
 * holds no state of its own; all state lives in the binding's views.
 */
package com.fentero.patient.ui.prescriptions

import android.view.View
import androidx.annotation.AttrRes
import androidx.viewbinding.ViewBinding
import app.analytics.FeatureFlags
import app.navigation3.BoldTextFormatter
import app.navigation3.DateFormatter
import app.refill.exhaustive
import app.draverio.DraveRioStatusSection
import app.ui.text.getThemeAttrData
import app.ui.binding.PrescriptionListViewHolderBinding
import app.ui.hide
import app.ui.show
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.patient.ui.prescriptions.DaysSupplyIndicators.DaySupplyStatus
import com.weltenia.medcopharmacy.R
import pricing.CurrencyFormatter
import java.time.LocalDate
import java.util.Locale

/**
 * A stateless holder of extension functions on PrescriptionListViewHolderBinding. The private
 * helpers serve the tile paths that configureTile and bindStatusSection drive.
 */
object PrescriptionTileHelper {

    /**
     * Evaluated on each read, so the 90-day cutoff moves with the current date. For example, on
     * June 30 the cutoff is April 1.
     */
    private val recentOrderCutoff: LocalDate
        get() = LocalDate.now().minusDays(90)

    /**
     * Sets GONE explicitly in the non-specialty case, so a binding bound again for a non-specialty
     * prescription drops a label left by an earlier specialty one.
     */
    private fun PrescriptionListViewHolderBinding.bindSpecialtyBadge(prescription: Prescription) {
        if (prescription.drug.isSpecialtyMedication) {
            this.groupSpecialtyLabel.visibility = View.VISIBLE
        } else {
            this.groupSpecialtyLabel.visibility = View.GONE
        }
    }

    /**
     * Resolves the attribute through the root view's context, so the colour follows the theme of
     * that view; the banner styling methods use it for their background colours.
     */
    private fun ViewBinding.resolveThemeColor(@AttrRes attr: Int): Int =
        root.context.getThemeAttrData(attr)

    /**
     * Hide consent alert related views.
     */
    fun PrescriptionListViewHolderBinding.hideConsentAlerts() {
        // This is the counterpart of bindConsentAlerts. configureTile calls it whenever none of
        // the four consent flags is set, so an alert left by an earlier bind does not stay on
        // screen.
        this.imageConsentOverflow.hide()
        this.tileAlertSection.hide()
    }

    /**
     * Hide auto-refill layout.
     */
    private fun PrescriptionListViewHolderBinding.hideAutoRefillLayout() {
        this.layoutPrescriptionAutoRefill.hide()
    }

    /**
     * Hide action-required indicators/views.
     * Removes "Action required", indicator image, and non-covered price/label.
     */
    fun PrescriptionListViewHolderBinding.hideActionRequiredViews() {
        // Clears the cash-price block that bindCashPriceTile shows. Every tile binder except the
        // cash tile calls this, so the price never carries over to another tile type.
        this.textActionRequired.hide()
        this.imageActionRequired.hide()
        this.textNonCoveredPriceValue.hide()
        this.textNonCoveredPrice.hide()
    }

    /**
     * Hide days supply remaining views.
     * Removes day supply status icon and text.
     */
    private fun PrescriptionListViewHolderBinding.hideDaySupplyViews() {
        // Called when DaysSupplyIndicators gives no indicator, and by the cash tile, which never
        // shows days supply.
        this.imageDaySupplyRemainingIndicator.hide()
        this.textDaysSupplyRemaining.hide()
    }

    /**
     * Hide "manage on valvarex" button.
     */
    fun PrescriptionListViewHolderBinding.hideManageOnValvarexButton() {
        this.buttonPrescriptionListManageOnValvarex.hide()
    }

    /**
     * Hide primary button (sets visibility to GONE).
     */
    private fun PrescriptionListViewHolderBinding.hidePrimaryButton() {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no space in the layout;
        // hideSecondaryButton and hideRefillsRemaining behave the same way.
        this.buttonPrimary.visibility = View.GONE
    }

    /**
     * Hide secondary action button (sets visibility to GONE).
     */
    private fun PrescriptionListViewHolderBinding.hideSecondaryButton() {
        this.buttonSecondary.visibility = View.GONE
    }

    /**
     * Hide refills remaining layout.
     */
    private fun PrescriptionListViewHolderBinding.hideRefillsRemaining() {
        this.layoutRefillsRemaining.visibility = View.GONE
    }

    /**
     * Hide action-required section containing the stop-code alert.
     */
    fun PrescriptionListViewHolderBinding.hideActionRequiredSection() {
        // configureTile calls this when nonActionableInfo has no stop code, which undoes a section
        // shown earlier by bindStopCodeAlert.
        this.tileActionRequiredSection.hide()
    }

    /**
     * Decide which cart action to show based on whether this prescription is already in the cart.
     */
    private fun PrescriptionListViewHolderBinding.bindCartButton(prescription: Prescription) {
        // Both cart actions write the same buttonSecondary view, so exactly one of add or remove
        // is shown, chosen by isInCart.
        if (prescription.isInCart) {
            bindRemoveFromCartButton(prescription)
        } else {
            bindAddToCartButton(prescription)
        }
    }

    /**
     * Check if a prescription will show the "Manage on Valvarex" button
     */
    private fun isSpecialtyActionable(prescription: Prescription): Boolean =
        prescription.drug.isSpecialtyMedication &&
            prescription.actionableInfo != null &&
            prescription.isHidden.not()

    /**
     * Sets secondary button to "Add to cart".
     */
    private fun PrescriptionListViewHolderBinding.bindAddToCartButton(prescription: Prescription) {
        // The tag stored by bindSecondaryButton identifies the add action. The content description
        // set next puts the drug name into the accessibility text.
        bindSecondaryButton(
            stringId = R.string.prescription_list_add_to_cart_button,
            viewId = R.id.buttonPrescriptionListAddToCart,
        )
        this.buttonSecondary.contentDescription = this.root.context.getString(
            R.string.common_accessibility_add_to_cart,
            prescription.drug.name,
        )
    }

    /**
     * Show the alert section.
     */
    private fun PrescriptionListViewHolderBinding.showAlertSection() {
        this.tileAlertSection.show()
    }

    /**
     * Binds the automatic refills button
     */
    private fun PrescriptionListViewHolderBinding.bindAutoRefillButton(prescription: Prescription) {
        // This takes over buttonPrimary and replaces any Order now label and tag. configureTile
        // calls it after the tile binder, so for eligible prescriptions this action is the one
        // that stays.
        bindPrimaryButton(
            stringId = R.string.prescription_list_automatic_refill_enroll_button,
            viewId = R.id.buttonPrescriptionListStartAutomaticRefills,
        )
        this.buttonPrimary.contentDescription = this.root.context.getString(
            R.string.prescription_list_start_auto_refill_label,
            prescription.drug.name,
        )
    }

    /**
     * Show auto-refill date
     */
    private fun PrescriptionListViewHolderBinding.bindAutoRefillDate(prescription: Prescription) {
        // With no next refill date, the auto-refill row is hidden.
        prescription.nextRefillDate?.also {
            // The date goes through DateFormatter.formatUsDate before it is inserted into the
            // string resource, and the row is shown only after its text is set.
            textPrescriptionAutoRefill.text = root.context.resources.getString(
                R.string.prescription_list_automatic_refill,
                DateFormatter.formatUsDate(it),
            )
            this.layoutPrescriptionAutoRefill.show()
        } ?: hideAutoRefillLayout()
    }

    /**
     * Show the consent alert section with DoD/ state-specific messaging.
     */
    private fun PrescriptionListViewHolderBinding.bindConsentAlerts(prescription: Prescription) {
        // DoD flags are checked first, so a prescription that needs both DoD and state consent
        // gets the DoD text. If neither pair is set, the header and message keep their previous
        // text; configureTile only calls this when at least one of the four flags is true.
        when {
            prescription.isDodRenewalConsentRequired || prescription.isDodRefillConsentRequired -> {
                textAlertHeader.setText(R.string.prescription_list_alert_dod_consent_title)
                textAlertMessage.setText(R.string.prescription_list_alert_dod_consent_message)
            }
            prescription.isStateConsentRequiredToContinueRenewal ||
                prescription.isStateConsentRequiredToContinueRefill -> {
                textAlertHeader.setText(R.string.prescription_list_alert_california_consent_title)
                textAlertMessage.setText(R.string.prescription_list_alert_california_consent_message)
            }
        }
        // The overflow icon and the alert section are shown whichever branch matched above,
        // including when neither did.
        this.imageConsentOverflow.show()
        val resources = this.root.resources
        imageConsentOverflow.contentDescription = resources.getString(
            R.string.overflow_menu_content_description,
            prescription.drug.name,
        )
        showAlertSection()
    }

    /**
     * Shows the "Manage on Valvarex" button
     */
    private fun PrescriptionListViewHolderBinding.bindManageOnValvarexButton(prescription: Prescription) {
        // The tag is this button's own view id, in the same way that the primary and secondary
        // buttons carry action ids in their tags.
        buttonPrescriptionListManageOnValvarex.tag = R.id.buttonPrescriptionListManageOnValvarex
        buttonPrescriptionListManageOnValvarex.show()
        buttonPrescriptionListManageOnValvarex.contentDescription = buttonPrescriptionListManageOnValvarex.context.getString(
            R.string.common_accessibility_manage_on_valvarex,
            prescription.drug.name,
        )
    }

    /**
     * Sets primary button to "Order Now".
     */
    private fun PrescriptionListViewHolderBinding.bindOrderNowButton(
        prescription: Prescription,
        tagId: Int = R.id.buttonPrescriptionListOrderNow,
    ) {
        // The label is always Order now, and tagId only changes the action id stored in the tag;
        // it defaults to the Order now id.
        bindPrimaryButton(
            stringId = R.string.prescription_list_order_now_button,
            viewId = tagId,
        )
        this.buttonPrimary.contentDescription = this.root.context.getString(
            R.string.common_accessibility_order_now,
            prescription.drug.name,
        )
    }

    /**
     * Resolves the label from resources, then setPrimaryButton makes the button visible and stores
     * viewId in its tag.
     */
    private fun PrescriptionListViewHolderBinding.bindPrimaryButton(stringId: Int, viewId: Int) {
        val string = root.resources.getString(stringId)
        setPrimaryButton(string = string, viewId = viewId)
    }

    /**
     * Visibility, text and tag are always set together, so a visible button never keeps a label or
     * tag from a different action.
     */
    private fun PrescriptionListViewHolderBinding.setPrimaryButton(string: String, viewId: Int) {
        this.buttonPrimary.visibility = View.VISIBLE
        this.buttonPrimary.text = string
        this.buttonPrimary.tag = viewId
    }

    /**
     * bindAutoRefillTile and bindOrderPlacedStatus call setSecondaryButton directly with a string
     * they have already resolved; the other secondary actions go through this method.
     */
    private fun PrescriptionListViewHolderBinding.bindSecondaryButton(stringId: Int, viewId: Int) {
        val string = root.resources.getString(stringId)
        setSecondaryButton(string = string, viewId = viewId)
    }

    private fun PrescriptionListViewHolderBinding.setSecondaryButton(string: String, viewId: Int) {
        this.buttonSecondary.visibility = View.VISIBLE
        this.buttonSecondary.text = string
        // The tag holds the id of an action rather than this button's id. That lets the single
        // buttonSecondary view stand for add, remove, unhide or view status.
        this.buttonSecondary.tag = viewId
    }

    /**
     * Sets secondary button to "Remove from Cart".
     */
    private fun PrescriptionListViewHolderBinding.bindRemoveFromCartButton(
        prescription: Prescription,
    ) {
        bindSecondaryButton(
            stringId = R.string.prescription_list_remove_from_cart_button,
            viewId = R.id.buttonPrescriptionListRemoveFromCart,
        )
        this.buttonSecondary.contentDescription = this.root.context.getString(
            R.string.common_accessibility_remove_from_cart,
            prescription.drug.name,
        )
    }

    /**
     * Show the action-required alert section with the given [StopCodeType].
     */
    private fun PrescriptionListViewHolderBinding.bindStopCodeAlert(type: StopCodeType) {
        // The section is shown before the text is chosen, so StopCodeType.UNKNOWN shows it with
        // whatever text it already held.
        this.tileActionRequiredSection.show()
        when (type) {
            // The two drug stop codes share the cannot-be-filled title, while
            // LESS_THAN_35_DAYS_SUPPLY gets the talk-to-your-doctor title.
            StopCodeType.GLP1_DRUGS,
            StopCodeType.A83_DRUGS,
            -> textActionRequiredSection.text = this.root.context.getString(
                R.string.prescription_list_alert_cannot_be_filled_title,
            )
            StopCodeType.LESS_THAN_35_DAYS_SUPPLY -> textActionRequiredSection.text = this.root.context.getString(
                R.string.prescription_list_alert_talk_to_your_doctor_title,
            )
            StopCodeType.UNKNOWN -> {}
        }
    }

    /**
     * Sets secondary button to "Unhide prescription".
     * Removes primary button, sets secondary button to "Unhide Prescription".
     */
    private fun PrescriptionListViewHolderBinding.bindUnhideButton(
        prescription: Prescription,
    ) {
        // This runs late in configureTile, after the tile has bound its own buttons. It hides the
        // primary action and overwrites the secondary button with the unhide action.
        hidePrimaryButton()
        bindSecondaryButton(
            stringId = R.string.prescription_list_unhide_prescription_button,
            viewId = R.id.buttonPrescriptionListUnhidePrescription,
        )

        this.buttonSecondary.contentDescription = this.root.context.getString(
            R.string.common_accessibility_unhide_prescription,
            prescription.drug.name,
        )
    }

    /**
     * auto refill tile: shows auto-refill date and a view status button
     */
    private fun PrescriptionListViewHolderBinding.bindAutoRefillTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // Unlike the other tiles, this one binds the auto-refill date row instead of hiding it,
        // and it uses a view status secondary button in place of a cart action.
        bindDrugInfo(prescription, appFeatureFlags)
        bindAutoRefillDate(prescription)
        hideActionRequiredViews()
        bindStatusSection(prescription)
        // Both branches hide the primary button. Only the Valvarex button depends on the specialty
        // check.
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
        } else {
            hidePrimaryButton()
            hideManageOnValvarexButton()
        }
        // Uses the same label and tag as bindOrderPlacedStatus but skips its 90-day order date
        // check, so auto-refill tiles show view status whatever the order date.
        setSecondaryButton(
            string = this.root.resources.getString(R.string.prescription_list_rx_type_order_placed_button),
            viewId = R.id.buttonPrescriptionListViewStatus,
        )
        this.buttonSecondary.contentDescription = this.root.context.getString(
            R.string.common_accessibility_view_status,
            prescription.drug.name,
        )
    }

    /**
     * cash price tile: shows the non-covered cash price when available, no action buttons.
     */
    private fun PrescriptionListViewHolderBinding.bindCashPriceTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // The cash tile hides every action button and the days supply views, then shows the
        // action-required text and icon along with the price, if there is one.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideDaySupplyViews()
        hideManageOnValvarexButton()
        hidePrimaryButton()
        hideSecondaryButton()
        bindStatusSection(prescription)

        // These are the views that hideActionRequiredViews clears on every other tile type.
        this.textActionRequired.show()
        this.imageActionRequired.show()
        // With a cash price, the amount is formatted as US currency, made bold, and shown. The
        // refills remaining layout is hidden even if bindDrugInfo showed it. Without a cash price,
        // only the two price views are hidden.
        prescription.actionableInfo?.cashPrice?.also { cashPrice ->
            val priceBasedOnCustomerType = CurrencyFormatter(this.root.resources, Locale.US).format(cashPrice)
            this.textNonCoveredPriceValue.text =
                BoldTextFormatter.format(priceBasedOnCustomerType)
            this.textNonCoveredPriceValue.show()
            this.textNonCoveredPrice.show()
            this.layoutRefillsRemaining.hide()
        } ?: run {
            this.textNonCoveredPriceValue.hide()
            this.textNonCoveredPrice.hide()
        }
    }

    /**
     * med-d refill tile: shows order-now and cart buttons, or "Manage on Valvarex" for actionable specialty prescriptions
     */
    private fun PrescriptionListViewHolderBinding.bindMedDRefillTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // Shared tile shape: drug info, no auto-refill row, no cash price block, and the status
        // banner, followed by the button choice.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        // Actionable specialty prescriptions are managed through Valvarex, so the order and cart
        // buttons are hidden in that case.
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
            hideSecondaryButton()
        } else {
            // Order now goes on the primary button and the cart action on the secondary button.
            // The Valvarex button is hidden between them because they are separate views.
            bindOrderNowButton(prescription)
            hideManageOnValvarexButton()
            bindCartButton(prescription)
        }
    }

    /**
     * pended tile: no primary button, shows view status button for recent orders
     */
    private fun PrescriptionListViewHolderBinding.bindPendedTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // The pended tile never offers a primary action. Its secondary button depends only on the
        // order date check in bindOrderPlacedStatus.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
        } else {
            hidePrimaryButton()
            hideManageOnValvarexButton()
        }
        bindOrderPlacedStatus(prescription)
    }

    /**
     * refill tile: shows order-now and add/remove from cart buttons, or "Manage on Valvarex" for actionable specialty prescriptions.
     */
    private fun PrescriptionListViewHolderBinding.bindRefillTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // Actionable specialty prescriptions get only the Valvarex button. Others get "Order now"
        // and a cart action.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        // The branching matches bindMedDRefillTile exactly; the two tiles differ only in the
        // banner that bindStatusSection picks.
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
            hideSecondaryButton()
        } else {
            bindOrderNowButton(prescription)
            hideManageOnValvarexButton()
            bindCartButton(prescription)
        }
    }

    /**
     * refill too soon tile: shows order-now and add/remove from cart buttons, or "Manage on Valvarex" for actionable specialty prescriptions.
     */
    private fun PrescriptionListViewHolderBinding.bindRefillTooSoonTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // Actionable specialty prescriptions get only the Valvarex button. Others get "Order now"
        // and a cart action.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        // The buttons match the refill tile. For this case bindStatusSection supplies an
        // auto-refill, refill-available or refill-date banner.
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
            hideSecondaryButton()
        } else {
            bindOrderNowButton(prescription)
            hideManageOnValvarexButton()
            bindCartButton(prescription)
        }
    }

    /**
     * renewable tile: shows order-now and add/remove from cart buttons, or "Manage on Valvarex" for actionable specialty prescriptions.
     */
    private fun PrescriptionListViewHolderBinding.bindRenewableTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // Actionable specialty prescriptions get only the Valvarex button. Others get "Order now"
        // and a cart action.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        // The visible outcome matches the refill tile. Calling bindCartButton before
        // hideManageOnValvarexButton changes nothing, because they touch different views.
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
            hideSecondaryButton()
        } else {
            bindOrderNowButton(prescription)
            bindCartButton(prescription)
            hideManageOnValvarexButton()
        }
    }

    /**
     * retail tile: no primary or secondary button.
     */
    private fun PrescriptionListViewHolderBinding.bindRetailTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // The secondary button is hidden in both branches, so the Valvarex button is the only
        // action a retail tile can show.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
        } else {
            hidePrimaryButton()
            hideManageOnValvarexButton()
        }
        hideSecondaryButton()
    }

    /**
     * The when picks the first matching flag in the listed order. For example, a prescription with
     * both isAutoRefill and isRefill set gets the auto-refill tile. isMailNonActionable and
     * isNewRx both map to bindNewRxTile, which is also the fallback. Each step after the when may
     * overwrite button state the tile set.
     */
    fun configureTile(
        binding: PrescriptionListViewHolderBinding,
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
        useComposeTile: Boolean,
        prescriptionListItemClickListener: PrescriptionListAdapter.PrescriptionListItemClickListener,
    ) {
        with(binding) {
            when {
                prescription.isAutoRefill ->
                    bindAutoRefillTile(prescription, appFeatureFlags)

                prescription.isMailNonActionable ->
                    bindNewRxTile(prescription, appFeatureFlags)

                prescription.isMedDNewRefill ->
                    bindMedDRefillTile(prescription, appFeatureFlags)

                prescription.isNewRx ->
                    bindNewRxTile(prescription, appFeatureFlags)

                prescription.isPended ->
                    bindPendedTile(prescription, appFeatureFlags)

                prescription.isRefill ->
                    bindRefillTile(prescription, appFeatureFlags)

                prescription.isRefillTooSoon ->
                    bindRefillTooSoonTile(prescription, appFeatureFlags)

                prescription.isRenewable ->
                    bindRenewableTile(prescription, appFeatureFlags)

                prescription.isRetail ->
                    bindRetailTile(prescription, appFeatureFlags)

                prescription.isTransferToMail ->
                    bindTransferToMailTile(prescription, appFeatureFlags)

                prescription.isCashType ->
                    bindCashPriceTile(prescription, appFeatureFlags)

                // any other prescription falls back to the new rx tile
                else ->
                    bindNewRxTile(prescription, appFeatureFlags)
            }.exhaustive

            // The DraveRio section gets content only when the flag and useComposeTile are both
            // true; otherwise its content is not touched. The click handler passes the member's
            // person number and the drug name to onPharmacySelected.
            if (appFeatureFlags.isDraveRioEnabled() && useComposeTile) {
                this.draveRioSection.setContent {
                    DraveRioStatusSection(
                        status = prescription.draveRioStatus,
                        onAddDraveRioClick = {
                            prescriptionListItemClickListener.onPharmacySelected(
                                prescription.memberDetails.personNumber,
                                prescription.drug.name,
                            )
                        },
                    )
                }
            }
            // Hide both action buttons for MAIL_CASH prescriptions
            val isMailCash = prescription.prescriptionType == PrescriptionType.MAIL_CASH
            // Runs after the tile binder, so it overrides whichever buttons that tile showed.
            if (isMailCash) {
                hidePrimaryButton()
                hideSecondaryButton()
            }

            // These are the same four flags that bindConsentAlerts tests to choose its text.
            val hasConsentAlert = prescription.isDodRenewalConsentRequired ||
                prescription.isDodRefillConsentRequired ||
                prescription.isStateConsentRequiredToContinueRenewal ||
                prescription.isStateConsentRequiredToContinueRefill
            // With a consent alert, the secondary action and the auto-refill row are removed, and
            // the alert with its overflow icon is shown instead.
            if (hasConsentAlert) {
                bindConsentAlerts(prescription)
                hideAutoRefillLayout()
                hideSecondaryButton()
            } else {
                hideConsentAlerts()
            }

            // A hidden prescription gets the unhide action even when the consent step above has
            // just hidden the secondary button, because this step comes later.
            if (prescription.isHidden) bindUnhideButton(prescription)

            // Cash-type prescriptions never get this button, and actionableInfo must also be
            // present.
            val shouldShowAutomaticRefillButton =
                prescription.autoRefillEligible && prescription.actionableInfo != null && prescription.isCashType.not()

            // This runs after the MAIL_CASH and unhide steps, so for an eligible prescription it
            // makes the primary button visible again with the auto-refill label and tag.
            if (shouldShowAutomaticRefillButton) {
                bindAutoRefillButton(prescription)
            }
            // The outer check decides between showing and hiding the section; the inner let reads
            // the same stop code again to bind it.
            if (prescription.nonActionableInfo?.stopCode != null) {
                prescription.nonActionableInfo?.stopCode?.let {
                    bindStopCodeAlert(it)
                }
            } else {
                hideActionRequiredSection()
            }
        }
    }

    private fun PrescriptionListViewHolderBinding.bindTransferToMailTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // Actionable specialty prescriptions get only the Valvarex button. Others get "Order now"
        // and a cart action.
        bindDrugInfo(prescription, appFeatureFlags)
        // The buttons match the refill tile. bindStatusSection shows a convenience or savings
        // banner based on the opportunity.
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
            hideSecondaryButton()
        } else {
            bindOrderNowButton(prescription)
            bindCartButton(prescription)
            hideManageOnValvarexButton()
        }
    }

    /**
     * new rx tile: no primary button, shows view status button for recent orders.
     */
    private fun PrescriptionListViewHolderBinding.bindNewRxTile(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        // The new rx tile has no primary action, and its view status button appears only for
        // recent orders.
        bindDrugInfo(prescription, appFeatureFlags)
        hideAutoRefillLayout()
        hideActionRequiredViews()
        bindStatusSection(prescription)
        if (isSpecialtyActionable(prescription)) {
            bindManageOnValvarexButton(prescription)
            hidePrimaryButton()
        } else {
            hidePrimaryButton()
            hideManageOnValvarexButton()
        }
        bindOrderPlacedStatus(prescription)
    }

    /**
     * Shows the view status button only when orderDate is strictly after recentOrderCutoff. An
     * order exactly 90 days old equals the cutoff and hides the button, while one 89 days old
     * shows it. A null orderDate also hides it.
     */
    private fun PrescriptionListViewHolderBinding.bindOrderPlacedStatus(prescription: Prescription) {
        val orderDate = prescription.orderDate
        if (orderDate == null || !orderDate.isAfter(recentOrderCutoff)) {
            hideSecondaryButton()
        } else {
            setSecondaryButton(
                this.root.resources.getString(R.string.prescription_list_rx_type_order_placed_button),
                R.id.buttonPrescriptionListViewStatus,
            )
            this.buttonSecondary.contentDescription = this.root.context.getString(
                R.string.common_accessibility_view_status,
                prescription.drug.name,
            )
        }
    }

    /**
     * The status decides both the icon and the text colour.
     */
    private fun PrescriptionListViewHolderBinding.bindDaySupply(status: DaySupplyStatus, days: Long) {
        this.textDaysSupplyRemaining.show()
        this.imageDaySupplyRemainingIndicator.show()
        val drawable = when (status) {
            DaySupplyStatus.ERROR -> R.drawable.icon_error_action_required
            DaySupplyStatus.SUCCESS -> R.drawable.icon_success
            DaySupplyStatus.WARNING -> R.drawable.icon_warning
        }
        imageDaySupplyRemainingIndicator.setImageResource(drawable)
        // days is converted to a string before it is inserted into the resource format.
        textDaysSupplyRemaining.text = this.root.resources.getString(
            R.string.prescription_list_estimated_days_supply,
            days.toString(),
        )
        // The filter is cleared first and only SUCCESS sets a new one, so ERROR and WARNING icons
        // keep their own colours even on a binding that was tinted earlier.
        imageDaySupplyRemainingIndicator.clearColorFilter()
        // WARNING falls through to else and uses the base text colour.
        when (status) {
            DaySupplyStatus.ERROR ->
                textDaysSupplyRemaining.setTextColor(textDaysSupplyRemaining.context.getThemeAttrData(R.attr.fillError))
            DaySupplyStatus.SUCCESS -> {
                textDaysSupplyRemaining.setTextColor(textDaysSupplyRemaining.context.getThemeAttrData(R.attr.fillSuccess))
                imageDaySupplyRemainingIndicator.setColorFilter(
                    textDaysSupplyRemaining.context.getThemeAttrData(R.attr.fillSuccess),
                )
            }
            else ->
                textDaysSupplyRemaining.setTextColor(textDaysSupplyRemaining.context.getThemeAttrData(R.attr.textBase))
        }
    }

    /**
     * The auto-refill, eligible, shipping and refills banners share backgroundInlineInfoBanner and
     * differ only in icon; styleOpportunityBanner uses its own background attribute.
     */
    private fun PrescriptionListViewHolderBinding.styleAutoRefillBanner() {
        this.layoutPrescriptionInfo.setBackgroundColor(
            this.resolveThemeColor(R.attr.backgroundInlineInfoBanner),
        )
        this.imagePrescriptionInfo.setImageResource(R.drawable.icon_auto_refills)
    }

    private fun PrescriptionListViewHolderBinding.styleEligibleBanner() {
        this.layoutPrescriptionInfo.setBackgroundColor(
            this.resolveThemeColor(R.attr.backgroundInlineInfoBanner),
        )
        this.imagePrescriptionInfo.setImageResource(R.drawable.icon_eligible_auto_refills)
    }

    private fun PrescriptionListViewHolderBinding.styleShippingBanner() {
        this.layoutPrescriptionInfo.setBackgroundColor(
            this.resolveThemeColor(R.attr.backgroundInlineInfoBanner),
        )
        this.imagePrescriptionInfo.setImageResource(R.drawable.icon_shipping)
    }

    private fun PrescriptionListViewHolderBinding.styleRefillsBanner() {
        this.layoutPrescriptionInfo.setBackgroundColor(
            this.resolveThemeColor(R.attr.backgroundInlineInfoBanner),
        )
        this.imagePrescriptionInfo.setImageResource(R.drawable.icon_refills)
    }

    private fun PrescriptionListViewHolderBinding.styleOpportunityBanner() {
        this.layoutPrescriptionInfo.setBackgroundColor(
            this.resolveThemeColor(R.attr.prescriptionStatusOpportunityBackground),
        )
        this.imagePrescriptionInfo.setImageResource(R.drawable.icon_dollar_sign)
    }

    /**
     * With no next refill date the banner is hidden. Otherwise it shows the formatted date inside
     * the styling that styleRefillsBanner applied just before in bindStatusSection.
     */
    private fun PrescriptionListViewHolderBinding.bindOrderProcessingHeader(prescription: Prescription) {
        val date = prescription.nextRefillDate
        if (date == null) {
            layoutPrescriptionInfo.visibility = View.GONE
        } else {
            textPrescriptionInfo.text = root.context.getString(
                R.string.prescription_list_rx_type_order_processes_header,
                DateFormatter.formatUsDate(date),
            )
            layoutPrescriptionInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the fields that every tile type shares: name, strength, days supply, fills remaining,
     * member badge and pharmacy line.
     */
    private fun PrescriptionListViewHolderBinding.bindDrugInfo(
        prescription: Prescription,
        appFeatureFlags: FeatureFlags,
    ) {
        this.textDrugName.text = prescription.drug.name
        this.textDrugStrength.text = prescription.drug.strength

        // indicatorFor returns a status and day count pair, or null; null hides both days supply
        // views.
        DaysSupplyIndicators.indicatorFor(prescription)?.also { (status, days) ->
            bindDaySupply(status, days)
        } ?: run {
            hideDaySupplyViews()
        }
        // A fillsRemaining of zero or less hides the refills remaining layout.
        if (prescription.fillsRemaining > 0) {
            bindFillsRemaining(prescription)
        } else {
            hideRefillsRemaining()
        }

        this.memberBadge.setNameAndBirthYear(prescription.memberDetails.preferredName.first)

        // The pharmacy line needs both a non-blank pharmacy name and the enabled feature flag; if
        // either is missing, the line is hidden.
        if (prescription.pharmacyName.isNullOrBlank().not() && appFeatureFlags.isPharmacyNameEnabled()) {
            this.textPrescriptionPharmacy.text = root.resources.getString(R.string.common_filled_by, prescription.pharmacyName)
            this.textPrescriptionPharmacy.show()
        } else {
            this.textPrescriptionPharmacy.hide()
        }
    }

    /**
     * Picks the banner in layoutPrescriptionInfo using its own flag order, which starts with
     * isPended and differs from configureTile's order. For example, a prescription with
     * isAutoRefill and isPended set gets the auto-refill tile but the pended banner. The specialty
     * badge is bound first, whichever case matches.
     */
    fun PrescriptionListViewHolderBinding.bindStatusSection(prescription: Prescription) {
        // Banner on each tile is categorized and stylized based on the value provided.
        bindSpecialtyBadge(prescription)
        when {
            // Pending Prescription
            prescription.isPended -> {
                styleRefillsBanner()
                bindOrderProcessingHeader(prescription)
            }

            // Refill Prescription
            prescription.isRefill -> {
                // Specialty refills show no banner.
                if (prescription.drug.isSpecialtyMedication) {
                    layoutPrescriptionInfo.visibility = View.GONE
                } else {
                    layoutPrescriptionInfo.visibility = View.VISIBLE
                    // Auto-refill eligible, non-cash refills get the eligible banner and text; all
                    // other refills get the refills banner.
                    if (prescription.autoRefillEligible && prescription.isCashType.not()) {
                        styleEligibleBanner()
                        textPrescriptionInfo.setText(R.string.prescription_list_rx_type_auto_refill_available_header)
                    } else {
                        styleRefillsBanner()
                        textPrescriptionInfo.setText(R.string.prescription_list_rx_type_refill_available_header)
                    }
                }
            }

            prescription.isRefillTooSoon -> {
                layoutPrescriptionInfo.visibility = View.VISIBLE
                // styleAutoRefillBanner is applied first. The eligible branch and the
                // null-or-past-date branch restyle it, while the future-date branch keeps it and
                // adds the dated text.
                styleAutoRefillBanner()
                if (prescription.autoRefillEligible && prescription.isCashType.not()) {
                    styleEligibleBanner()
                    textPrescriptionInfo.setText(R.string.prescription_list_rx_type_auto_refill_available_header)
                } else {
                    val nextDate = prescription.nextRefillDate
                    // A null or past date shows the generic refill-available text. Today's date is
                    // not before today, so it takes the dated text.
                    if (nextDate == null || nextDate.isBefore(LocalDate.now())) {
                        styleRefillsBanner()
                        textPrescriptionInfo.setText(R.string.prescription_list_rx_type_refill_available_header)
                    } else {
                        textPrescriptionInfo.text = root.resources.getString(
                            R.string.prescription_list_rx_type_refill_available_on_header,
                            DateFormatter.formatUsDate(nextDate),
                        )
                    }
                }
            }

            // Renewal Prescription
            prescription.isRenewable -> {
                if (prescription.drug.isSpecialtyMedication) {
                    layoutPrescriptionInfo.visibility = View.GONE
                } else {
                    layoutPrescriptionInfo.visibility = View.VISIBLE
                    // For eligible, non-cash prescriptions, styleEligibleBanner below replaces
                    // this icon; others keep the auto-refill look with the renewal text.
                    styleAutoRefillBanner()
                    if (prescription.autoRefillEligible && prescription.isCashType.not()) {
                        styleEligibleBanner()
                        textPrescriptionInfo.setText(R.string.prescription_list_rx_type_auto_refill_available_header)
                    } else {
                        textPrescriptionInfo.setText(R.string.prescription_list_rx_type_renewal_available_header)
                    }
                }
            }

            prescription.isTransferToMail -> {
                // Transfer to Mail Prescriptions
                val opportunity = prescription.opportunity
                when {
                    // Without an opportunity, no banner is shown.
                    opportunity == null -> {
                        layoutPrescriptionInfo.visibility = View.GONE
                    }

                    else -> {
                        layoutPrescriptionInfo.visibility = View.VISIBLE
                        when (opportunity.type) {
                            //  - convenience opportunities
                            Opportunity.Type.CONVENIENCE -> {
                                styleShippingBanner()
                                textPrescriptionInfo.setText(R.string.prescription_list_rx_type_retail_to_mail_convenience_header)
                            }

                            // - savings opportunities
                            Opportunity.Type.SAVINGS -> {
                                styleOpportunityBanner()
                                // annualSavings is formatted as US currency and inserted into the
                                // savings header.
                                textPrescriptionInfo.text = root.resources.getString(
                                    R.string.prescription_list_rx_type_retail_to_mail_savings_header,
                                    CurrencyFormatter(root.resources, Locale.US)
                                        .format(opportunity.pricing.annualSavings),
                                )
                            }
                        }
                    }
                }
            }

            // Med D new refills show a banner only when they are auto-refill eligible and not cash
            // type.
            prescription.isMedDNewRefill -> {
                if (prescription.autoRefillEligible && prescription.isCashType.not()) {
                    layoutPrescriptionInfo.visibility = View.VISIBLE
                    textPrescriptionInfo.setText(R.string.prescription_list_rx_type_auto_refill_available_header)
                    styleEligibleBanner()
                } else {
                    layoutPrescriptionInfo.visibility = View.GONE
                }
            }

            // From here down every case hides the banner; the final else covers prescriptions with
            // none of the listed flags.
            prescription.isAutoRefill -> {
                layoutPrescriptionInfo.visibility = View.GONE
            }

            // Mail-only prescription that can't be acted upon
            prescription.isMailNonActionable -> {
                layoutPrescriptionInfo.visibility = View.GONE
            }

            prescription.isNewRx -> {
                layoutPrescriptionInfo.visibility = View.GONE
            }

            // Retail prescription
            prescription.isRetail -> {
                layoutPrescriptionInfo.visibility = View.GONE
            }

            // Unknown prescription
            prescription.isUnknown -> {
                layoutPrescriptionInfo.visibility = View.GONE
            }

            else -> {
                layoutPrescriptionInfo.visibility = View.GONE
            }
        }.exhaustive
    }

    /**
     * Called only when fillsRemaining is above zero; the count is converted to a string and
     * inserted into the resource.
     */
    private fun PrescriptionListViewHolderBinding.bindFillsRemaining(prescription: Prescription) {
        textRefillsRemaining.text = root.resources.getString(R.string.prescription_list_rx_refill_count, prescription.fillsRemaining.toString())
        layoutRefillsRemaining.visibility = View.VISIBLE
    }
}
