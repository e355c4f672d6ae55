/*
 * Feeds a RecyclerView one header row about the priced medication, then one row per alternative
 * medication quote. The constructor's quote list is turned once into ListItem values. Position 0
 * maps to view type 0 and a HeaderViewHolder, and every later position maps to type 1 and an
 * AltMedViewHolder. Both holders share the sealed AlternativeViewHolder base, so onBindViewHolder
 * can hand any row the ListItem at its position, and each holder checks that it got the matching
 * variant. The header reads the member, drug, zip and quotes given at construction, and item rows
 * report button taps through ViewPharmaciesClickListener.
 */
package com.fentero.patient.ui.zalnotro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlternativeMedicationsHeaderBinding
import app.ui.binding.ZalnoTroAlternativeItemBinding
import app.ui.hide
import app.ui.show
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.weltenia.medcopharmacy.R

/**
 * All data is fixed at construction and nothing here replaces it, so showing a different quote
 * list takes a new adapter instance.
 */
class ZalnoTroAlternativesAdapter(
    private val selectedMember: Member,
    private val medication: ZalnoTroDrug,
    private val zipCode: String,
    private val priceQuotes: ZalnoTroQuotes,
    private val useGenericName: Boolean,
    private val alternativeMedicationQuotes: List<AlternativeMedicationsResponse>,
    private val viewPharmaciesClickListener: ViewPharmaciesClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /** There is always a header item, then each alt med looks like an item to check out */
    sealed class ListItem {
        data object AltMedHeader : ListItem()

        /**
         * Copies only the fields of one AlternativeMedicationsResponse that a row displays;
         * thirtyDays and ninetyDays hold starting prices and may be null, which the row shows as
         * coverage not available.
         */
        data class AltMedInfo(
            val ndc: String,
            val drugName: String,
            val drugType: DrugPriceRequest.DrugType,
            val genericName: String?,
            val thirtyDays: String?,
            val ninetyDays: String?
        ) : ListItem()
    }

    // There is always a header item, then each alt med looks like an item to check out
    private val alternativeMedicationItems = buildItems(alternativeMedicationQuotes)

    /**
     * The result has quotes.size + 1 entries with the header at index 0, so list index equals
     * adapter position; for example two quotes give [header, alt0, alt1], and an empty list gives
     * the header alone.
     */
    private fun buildItems(quotes: List<AlternativeMedicationsResponse>): List<ListItem> = buildList {
        // Always add the item for alt meds header
        add(ListItem.AltMedHeader)
        // Then add all the items for alt meds responses
        quotes.forEach {
            add(
                ListItem.AltMedInfo(
                    it.ndc,
                    it.drugName,
                    it.drugType,
                    it.genericName,
                    it.thirtyDayStartingPrice,
                    it.ninetyDayStartingPrice
                )
            )
        }
    }

    interface ViewPharmaciesClickListener {
        fun onViewPharmacies(ndc: String)
    }

    /**
     * Must stay equal to alternativeMedicationItems.size; with no quotes the count is 1, so the
     * header still appears and can show its no-alternatives group.
     */
    override fun getItemCount() = alternativeMedicationQuotes.size + 1

    /**
     * These two values must match the branches of onCreateViewHolder, which raises an error for
     * any other view type.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        // This is the only header item
        0 -> 0
        else -> 1
    }

    /**
     * The adapter position indexes straight into the item list because the header occupies index 0
     * in both.
     */
    private fun bindItem(holder: AlternativeViewHolder, position: Int) {
        val item: ListItem = alternativeMedicationItems[position]

        holder.bind(item)
    }

    /**
     * Sealed so that only the two nested holders exist; bind takes any ListItem and each subclass
     * checks for its own variant, throwing IllegalStateException on a mismatch.
     */
    sealed class AlternativeViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
        abstract fun bind(item: ListItem)

        class HeaderViewHolder(
            private val binding: AlternativeMedicationsHeaderBinding,
            private val selectedMember: Member,
            private val medication: ZalnoTroDrug,
            private val priceQuotes: ZalnoTroQuotes,
            private val zipCode: String,
            private val alternativeMedicationQuotes: List<AlternativeMedicationsResponse>,
            private val useGenericName: Boolean
        ) : AlternativeViewHolder(binding.root) {
            override fun bind(item: ListItem) {
                check(item is ListItem.AltMedHeader) { "Item must be AltMedHeader" }
                val context = binding.root.context
                // A null quantity from the price quote hides the frequency line; otherwise
                // medication.frequencyOfUse formats that quantity for display.
                val frequencyOfUse = priceQuotes.priceQuote.quantityPerTimePeriod

                // The generic name is shown only when it is requested and present; otherwise the
                // drug's name field is used.
                if (useGenericName && medication.genericName != null) {
                    binding.textDrugName.text = medication.genericName
                } else {
                    binding.textDrugName.text = medication.name
                }
                binding.textStrengthAndForm.text = medication.strengthAndForm
                if (frequencyOfUse != null) {
                    binding.textFrequencyOfUse.show()
                    binding.textFrequencyOfUse.text =
                        medication.frequencyOfUse.getDosageDisplayName(context, frequencyOfUse)
                } else {
                    binding.textFrequencyOfUse.hide()
                }
                // Only the first preferred name and the birth year go to the badge.
                binding.memberBadge.setNameAndBirthYear(
                    selectedMember.preferredName.first,
                    selectedMember.birthDate.year.toString()
                )
                binding.textZip.text = context.getString(
                    R.string.price_a_med_alt_meds_zip_code_label,
                    zipCode
                )
                // When the list is empty the header is the only row, so it carries the message for
                // that case.
                if (alternativeMedicationQuotes.isEmpty()) {
                    binding.groupNoAlternativeMedications.show()
                } else {
                    binding.groupNoAlternativeMedications.hide()
                }
            }
        }

        class AltMedViewHolder(
            private val binding: ZalnoTroAlternativeItemBinding,
            private val viewPharmaciesClickListener: ViewPharmaciesClickListener
        ) : AlternativeViewHolder(binding.root) {
            override fun bind(item: ListItem) {
                check(item is ListItem.AltMedInfo) { "Item must be AltMedInfo" }
                val context = binding.root.context

                binding.medicationName.text = item.drugName
                if (item.genericName == null) {
                    binding.medicationAlternativeName.hide()
                } else {
                    binding.medicationAlternativeName.show()
                    binding.medicationAlternativeName.text = item.genericName
                }
                // A dollar sign is prefixed before formatting, so thirtyDays "12.50" becomes
                // "$12.50" inside the starting-at text; a null price shows the
                // coverage-not-available text.
                if (item.thirtyDays != null) {
                    binding.oneMonthSupplyPrice.text = context.getString(
                        R.string.price_a_med_alt_meds_price_starting_at_text,
                        "$${item.thirtyDays}"
                    )
                } else {
                    binding.oneMonthSupplyPrice.text = context.getString(
                        R.string.price_a_med_details_coverage_not_available
                    )
                }
                // Same rule as the thirty-day price, applied to the ninety-day field.
                if (item.ninetyDays != null) {
                    binding.threeMonthSupplyPrice.text = context.getString(
                        R.string.price_a_med_alt_meds_price_starting_at_text,
                        "$${item.ninetyDays}"
                    )
                } else {
                    binding.threeMonthSupplyPrice.text = context.getString(
                        R.string.price_a_med_details_coverage_not_available
                    )
                }
                // Holders are recycled, so each bind replaces the listener set by any earlier bind
                // on this button.
                binding.viewPharmaciesButton.setOnClickListener { notifyViewPharmacies(it) }
            }

            private fun notifyViewPharmacies(v: View) {
                viewPharmaciesClickListener.onViewPharmacies(bindingAdapterPosition.toString())
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates AlternativeViewHolder subclasses, so holders made here
        // always pass this cast.
        bindItem(holder as AlternativeViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlternativeViewHolder {
        return when (viewType) {
            0 -> {
                val binding = AlternativeMedicationsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AlternativeViewHolder.HeaderViewHolder(
                    binding,
                    selectedMember,
                    medication,
                    priceQuotes,
                    zipCode,
                    alternativeMedicationQuotes,
                    useGenericName
                )
            }
            1 -> {
                val binding = ZalnoTroAlternativeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AlternativeViewHolder.AltMedViewHolder(binding, viewPharmaciesClickListener)
            }
            else -> {
                // Reached only if getItemViewType returns something other than 0 or 1.
                error("Unknown viewType $viewType")
            }
        }
    }
}
