/*
 * Shows a prescriptions screen as one scrolling list with three sections: an eligible header and
 * its prescriptions, an enrolled header and its prescriptions, and a closing ineligible header
 * that has no rows of its own. The row layout is worked out from the two list sizes alone:
 * getItemCount, getItemViewType and getPrescriptionAt all use the same row-count properties, so
 * they always agree. Header rows bind through SectionViewHolder and prescription rows through
 * PrescriptionViewHolder. Taps on buttons, tiles and overflow icons are passed to the supplied
 * listener, and member names come from the profile repository.
 */
package com.fentero.patient.ui.autorefill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile2.ProfileRepository
import app.ui.binding.AutoRefillHeaderBinding
import app.ui.binding.AutoRefillTileBinding
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import kotlin.properties.Delegates
import app.ui.hide
import app.ui.setDebouncedClick
import app.ui.setOnViewClick
import app.ui.show

/**
 * The listener receives every tap made inside a row. The repository is read once per bound
 * prescription row to fill in the member badge.
 */
class AutoRefillsAdapter(
    private val autoRefillsListItemClickListener: AutoRefillItemClickListener,
    private val profileRepository: ProfileRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any assignment is compared by list equality first, so assigning an equal list causes no
     * redraw. A real change rebuilds the whole list, because row positions shift with the list
     * sizes.
     */
    var eligiblePrescriptions: List<Prescription> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        if (oldValue != newValue) notifyDataSetChanged()
    }
    /**
     * An empty list removes the enrolled section entirely, including its header.
     */
    var enrolledPrescriptions: List<Prescription> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        if (oldValue != newValue) notifyDataSetChanged()
    }

    /**
     * Eligible rows report Start now or Complete now through their primary button. Enrolled rows
     * report taps on the whole tile. Both kinds of row report the consent overflow icon.
     */
    interface AutoRefillItemClickListener {
        fun onStartNowClicked(prescription: Prescription)
        fun onCompleteNowClicked(prescription: Prescription)
        fun onPrescriptionClicked(prescription: Prescription)
        fun onOverflowClicked(prescription: Prescription)
    }

    /**
     * One holder type serves both eligible and enrolled rows, and the view type passed in decides
     * which click wiring applies.
     */
    private inner class PrescriptionViewHolder(val binding: AutoRefillTileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPrescription(viewType: Int, prescription: Prescription) {
            binding.apply {
                textDrugName.text = prescription.drug.name
                textDrugStrength.text = prescription.drug.strength

                // The name is looked up by the member's person number. A null result leaves the
                // badge with a null name.
                val person = profileRepository.getPreferredName(prescription.memberDetails.personNumber)
                memberBadge.setName(person?.first)

                when (viewType) {
                    ITEM_TYPE_ELIGIBLE_PRESCRIPTION -> {
                        // The Complete now label is used only when the prescription is both in the
                        // cart and flagged to enroll. Every other eligible row gets Start now,
                        // with a content description that includes the drug name.
                        if (prescription.isInCart && prescription.shouldEnrollInAutoRefill) {
                            bindPrimaryButton(
                                binding = this,
                                text = root.resources.getString(R.string.auto_refills_eligible_complete_now_button),
                                tag = R.id.buttonAutoRefillListCompleteNow
                            )
                        } else {
                            bindPrimaryButton(
                                binding = this,
                                text = root.resources.getString(R.string.auto_refills_eligible_start_now_button),
                                tag = R.id.buttonAutoRefillListStartNow,
                                contentDescription = root.context.getString(
                                    R.string.auto_refills_eligible_start_now_button_label,
                                    prescription.drug.name
                                )
                            )
                        }
                        // This call must come after bindPrimaryButton, because it picks the click
                        // action from the tag that call has just stored.
                        configurePrimaryButton(this, prescription)
                    }
                    // Enrolled rows make the whole tile clickable and never call bindPrimaryButton
                    // here.
                    ITEM_TYPE_ENROLLED_PRESCRIPTION -> {
                        tilePrescriptionSectionAutoRefill.setOnViewClick {
                            autoRefillsListItemClickListener.onPrescriptionClicked(prescription)
                        }
                    }
                }
                spacerBottom.hide()

                // The alert shows when any one of the two DoD consent flags or the two state
                // consent flags is set.
                val showStateAlert = prescription.isDodRenewalConsentRequired ||
                    prescription.isDodRefillConsentRequired ||
                    prescription.isStateConsentRequiredToContinueRenewal ||
                    prescription.isStateConsentRequiredToContinueRefill
                
                if (showStateAlert) {
                    showConsentAlert(this, prescription)
                } else {
                    hideConsentAlert(this)
                }
            }
        }
    }

    /**
     * Reveals the alert section and wires the overflow icon, then picks the alert text that fits
     * the flags that are set.
     */
    private fun AutoRefillTileBinding.showConsentAlert(
        binding: AutoRefillTileBinding,
        prescription: Prescription
    ) {
        tileAlertSectionRefill.show()

        binding.imageConsentOverflow.setDebouncedClick {
            autoRefillsListItemClickListener.onOverflowClicked(prescription)
        }

        when {
            // The DoD case is checked first. If a DoD flag and a state flag are both set, the DoD
            // title and message are the ones shown.
            prescription.isDodRenewalConsentRequired || prescription.isDodRefillConsentRequired -> {
                binding.textAlertHeaderRefill.setText(R.string.prescription_list_alert_dod_consent_title)
                binding.textAlertMessageRefill.setText(R.string.prescription_list_alert_dod_consent_message)
            }

            prescription.isStateConsentRequiredToContinueRenewal ||
                prescription.isStateConsentRequiredToContinueRefill -> {
                binding.textAlertHeaderRefill.setText(R.string.prescription_list_alert_california_consent_title)
                binding.textAlertMessageRefill.setText(R.string.prescription_list_alert_california_consent_message)
            }
        }

        imageConsentOverflow.show()
        // The overflow icon's description names the drug, so each row's icon can be told apart.
        binding.root.resources?.let { resources ->
            binding.imageConsentOverflow.contentDescription = resources.getString(
                R.string.overflow_menu_content_description,
                prescription.drug.name
            )
        }
    }

    /**
     * Hides both the alert section and its overflow icon, so a recycled view does not keep an
     * alert from an earlier prescription.
     */
    private fun hideConsentAlert(binding: AutoRefillTileBinding) = binding.apply {
        tileAlertSectionRefill.hide()
        imageConsentOverflow.hide()
    }

    /**
     * Chooses the click action by the tag that bindPrimaryButton stored. Any other tag value
     * leaves the button's listener unchanged.
     */
    private fun configurePrimaryButton(
        binding: AutoRefillTileBinding,
        prescription: Prescription
    ) = when (binding.buttonAutoRefillListPrimary.tag) {
        R.id.buttonAutoRefillListCompleteNow -> {
            binding.buttonAutoRefillListPrimary.setDebouncedClick {
                autoRefillsListItemClickListener.onCompleteNowClicked(prescription)
            }
        }
        R.id.buttonAutoRefillListStartNow -> {
            binding.buttonAutoRefillListPrimary.setDebouncedClick {
                autoRefillsListItemClickListener.onStartNowClicked(prescription)
            }
        }
        else -> {
        }
    }

    /**
     * The button's tag holds the resource id that tells configurePrimaryButton which action to
     * attach.
     */
    private fun bindPrimaryButton(
        binding: AutoRefillTileBinding,
        text: String,
        tag: Int,
        contentDescription: String? = null
    ) = binding.buttonAutoRefillListPrimary.apply {
        show()
        setText(text)
        setTag(tag)
        // With no description given, any content description the view already had is cleared.
        if (contentDescription != null) {
            setContentDescription(contentDescription)
        } else {
            setContentDescription(null)
        }
    }

    private inner class SectionViewHolder(val binding: AutoRefillHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each of the three header types gets its own title, subtitle and spacing.
         */
        fun bindSection(viewType: Int) {

            val header = when (viewType) {
                ITEM_TYPE_ELIGIBLE_HEADER -> R.string.auto_refills_eligible_section_header
                ITEM_TYPE_ENROLLED_HEADER -> R.string.auto_refills_enrolled_section_header
                ITEM_TYPE_INELIGIBLE_HEADER -> R.string.auto_refills_ineligible_section_header
                else -> 0
            }

            val subheader = when (viewType) {
                // With no eligible rows but, for example, two enrolled ones, prescriptionCount is
                // 2 and the "no eligible prescriptions" subtitle shows. With both lists empty, the
                // no-data message shows instead.
                ITEM_TYPE_ELIGIBLE_HEADER -> if (eligiblePrescriptions.isNotEmpty()) {
                    R.string.auto_refills_eligible_section_subheader
                } else if (prescriptionCount > 0) {
                    R.string.auto_refills_eligible_section_no_eligible_prescriptions_subheader
                } else {
                    R.string.auto_refills_no_data_message
                }
                ITEM_TYPE_ENROLLED_HEADER -> R.string.auto_refills_enrolled_section_subheader
                ITEM_TYPE_INELIGIBLE_HEADER -> R.string.auto_refills_ineligible_section_subheader
                else -> 0
            }

            when (viewType) {
                // The eligible header is always at position 0, so it shows no divider and no top
                // gap.
                ITEM_TYPE_ELIGIBLE_HEADER -> {
                    binding.divider.hide()
                    binding.spaceMarginTop.hide()
                }
                ITEM_TYPE_ENROLLED_HEADER -> {
                    if (eligibleRowCount == 0) {
                        binding.spaceMarginTop.hide()
                    } else {
                        binding.spaceMarginTop.show()
                    }
                }
                // The top gap shows only when an enrolled section sits above. The bottom gap is
                // always shown, since nothing follows this header.
                ITEM_TYPE_INELIGIBLE_HEADER -> {
                    if (enrolledRowCount == 0) {
                        binding.spaceMarginTop.hide()
                    } else {
                        binding.spaceMarginTop.show()
                    }
                    binding.spaceMarginBottom.show()
                }
            }

            binding.headerText.text = binding.root.context.resources.getString(header)

            binding.subheaderText.text = binding.root.context.resources.getString(subheader)
        }
    }

    // Rows: eligible header, eligible prescriptions, enrolled header and prescriptions (only when
    // there are any), ineligible header last.
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ITEM_TYPE_ELIGIBLE_HEADER
        in 1 until (eligibleRowCount) -> ITEM_TYPE_ELIGIBLE_PRESCRIPTION
        else -> when {
            // The enrolled branches apply only when that list is non-empty. Otherwise the first
            // position after the eligible rows falls through to the ineligible header.
            enrolledPrescriptions.isNotEmpty() && position == eligibleRowCount ->
                ITEM_TYPE_ENROLLED_HEADER
            enrolledPrescriptions.isNotEmpty() && position < (eligibleRowCount + enrolledRowCount) ->
                ITEM_TYPE_ENROLLED_PRESCRIPTION
            else -> ITEM_TYPE_INELIGIBLE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_INELIGIBLE_HEADER,
            ITEM_TYPE_ENROLLED_HEADER,
            ITEM_TYPE_ELIGIBLE_HEADER -> {
                SectionViewHolder(
                    AutoRefillHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> PrescriptionViewHolder(AutoRefillTileBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The extra 1 is the ineligible header. For example, 2 eligible and 3 enrolled give 1 + 3 + 4
     * = 8 rows: header at 0, eligible at 1–2, enrolled header at 3, enrolled at 4–6, ineligible
     * header at 7. With both lists empty the count is 2, just the first and last headers.
     */
    override fun getItemCount(): Int {
        return 1 + eligibleRowCount + enrolledRowCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the position, so it matches the one used when the
        // holder was created.
        val viewType = getItemViewType(position)
        when (viewType) {
            ITEM_TYPE_INELIGIBLE_HEADER, ITEM_TYPE_ENROLLED_HEADER, ITEM_TYPE_ELIGIBLE_HEADER -> {
                (holder as SectionViewHolder).bindSection(viewType)
            }
            ITEM_TYPE_ELIGIBLE_PRESCRIPTION, ITEM_TYPE_ENROLLED_PRESCRIPTION -> {
                // Header positions return null here, so binding is skipped for them.
                getPrescriptionAt(position)?.apply {
                    (holder as PrescriptionViewHolder)
                        .bindPrescription(viewType = viewType, prescription = this)
                }
            }
        }
    }

    /**
     * Counts the eligible header plus its rows, so the value is the size of the eligible list plus
     * one.
     */
    private val eligibleRowCount: Int
        get() = (eligiblePrescriptions.size + 1)

    private val enrolledRowCount: Int
        get() = sectionRowCount(enrolledPrescriptions)

    val prescriptionCount: Int
        get() = eligiblePrescriptions.size + enrolledPrescriptions.size

    /**
     * Adds one for the section header, or gives 0 so an empty section takes no rows at all.
     */
    private fun sectionRowCount(list: List<Prescription>): Int = if (list.isNotEmpty()) {
        (list.size + 1)
    } else {
        0
    }

    /**
     * Header rows return null. For enrolled rows, the eligible rows and the enrolled header are
     * subtracted: with 2 eligible items, position 4 gives 4 − 3 − 1 = 0, the first enrolled item.
     */
    fun getPrescriptionAt(position: Int): Prescription? = when (getItemViewType(position)) {
        ITEM_TYPE_ELIGIBLE_PRESCRIPTION -> {
            eligiblePrescriptions[(position - 1)]
        }
        ITEM_TYPE_ENROLLED_PRESCRIPTION -> {
            enrolledPrescriptions[(position - eligibleRowCount - 1)]
        }
        else -> null
    }

    /**
     * The view type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val ITEM_TYPE_ELIGIBLE_HEADER = 0

        const val ITEM_TYPE_ELIGIBLE_PRESCRIPTION = 1

        const val ITEM_TYPE_ENROLLED_HEADER = 2

        const val ITEM_TYPE_ENROLLED_PRESCRIPTION = 3

        const val ITEM_TYPE_INELIGIBLE_HEADER = 4
    }
}
