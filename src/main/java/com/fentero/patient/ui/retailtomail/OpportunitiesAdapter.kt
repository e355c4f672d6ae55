/*
 * Drives a RecyclerView list with a header row at position 0, an optional no-opportunities row at
 * position 1, and then one row per prescription. Assigning prescriptions or
 * shouldShowNoOpportunities redraws the whole list, while setSavings and clearSavings store two
 * amounts and refresh only the header row. That row switches between the savings layout and the
 * banner layout depending on whether both amounts are set. getItemViewType picks a number from 0
 * to 3, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in the
 * savings or prescription data, turning list positions into prescription indexes by subtracting an
 * offset. Prescription rows pass their clicks to the listener given to the adapter.
 */
package com.fentero.patient.ui.retailtomail

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OpportunitiesListConvenienceBannerBinding
import app.ui.binding.OpportunitiesListViewHolderBinding
import app.ui.binding.OpportunitiesNoOpportunitiesBinding
import app.ui.binding.OpportunitiesSavingsBannerBinding
import app.ui.hide
import app.ui.setOnViewClick
import app.ui.show
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.OpportunityPrice
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import java.util.Locale
import pricing.CurrencyFormatter
import kotlin.properties.Delegates.observable

class OpportunitiesAdapter(
    val opportunitiesItemListener: OpportunityItemListener,
    val currencyFormatter: CurrencyFormatter,
    val homeDeliveryEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list can change the position of every row, so the whole list is refreshed
     * rather than single items.
     */
    var prescriptions by observable(emptyList<Prescription>()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Turning this on or off adds or removes the row at position 1 and shifts every prescription
     * row by one, so a full refresh is needed.
     */
    var shouldShowNoOpportunities by observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Set and cleared together with monthlySavings; the header uses the savings layout only when
     * both are non-null.
     */
    private var annualSavings: BigDecimal? = null
    private var monthlySavings: BigDecimal? = null

    companion object

    interface OpportunityItemListener {
        fun onHomeDeliveryClick(prescription: Prescription)
        fun onOpportunityClick(prescription: Prescription)
    }

    /**
     * For example, with the no-opportunities row shown, position 2 gives prescriptions[0]; without
     * it, position 1 gives prescriptions[0]. Passing a header position gives a negative index.
     */
    fun getPrescription(position: Int): Prescription {
        /*
         * Index 0 is taken by the header item, and index 1 by the no-opportunities item when shown
         */
        return prescriptions[position - if (shouldShowNoOpportunities) 2 else 1]
    }

    /**
     * Decides which of the two header layouts position 0 uses.
     */
    fun hasSavings() = annualSavings != null && monthlySavings != null

    fun clearSavings() {
        annualSavings = null
        monthlySavings = null
        // Only the header depends on the savings, so only position 0 is refreshed; its view type
        // changes from 0 to 1, so RecyclerView creates a holder of the new type.
        notifyItemChanged(0)
    }

    fun setSavings(
        annualSavings: BigDecimal,
        monthlySavings: BigDecimal
    ) {
        this.annualSavings = annualSavings
        this.monthlySavings = monthlySavings
        notifyItemChanged(0)
    }

    /**
     * One extra slot for the header, plus one for the no-opportunities row; for example, 3
     * prescriptions with the flag set give 5 items.
     */
    override fun getItemCount() = when {
        shouldShowNoOpportunities -> prescriptions.size + 2
        else -> prescriptions.size + 1
    }

    /**
     * The numbers returned here must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Position 0 shows the savings header, or the banner while no savings are set;
        // position 1 may show the no-opportunities item, all others show opportunities.
        return when {
            position == 0 && hasSavings() -> 0
            position == 0 && !hasSavings() -> 1
            position == 1 && shouldShowNoOpportunities -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The banner and no-opportunities rows have fixed content, so only these two holder types
        // receive data.
        when (holder) {
            is SavingsHeaderViewHolder -> holder.bindSavings()
            is OpportunityViewHolder -> holder.bind(getPrescription(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).run {
            when (viewType) {
                0 -> OpportunitiesSavingsBannerBinding.inflate(this, parent, false)
                    .run { SavingsHeaderViewHolder(this) }

                1 -> OpportunitiesListConvenienceBannerBinding.inflate(this, parent, false)
                    .run { NoSavingsViewHolder(this) }

                2 -> OpportunitiesNoOpportunitiesBinding.inflate(this, parent, false)
                    .run { NoOpportunitiesViewHolder(this) }

                else -> OpportunitiesListViewHolderBinding.inflate(this, parent, false)
                    .run { OpportunityViewHolder(this) }
            }
        }
    }

    inner class SavingsHeaderViewHolder(private val binding: OpportunitiesSavingsBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSavings() {
            // Each text is set only when its amount is non-null; this holder is created only for
            // view type 0, which requires both amounts.
            annualSavings?.let { annualSavings ->
                binding.textSaveTotalAYearHeader.text = binding.root.resources.getString(
                    R.string.rtm_list_savings_title,
                    currencyFormatter.format(annualSavings)
                )
            }
            monthlySavings?.let { monthlySavings ->
                binding.textSaveTotalPerMonth.text = binding.root.resources.getString(
                    R.string.rtm_list_savings_subtitle,
                    currencyFormatter.format(monthlySavings)
                )
            }
            binding.textChooseDeliveryForMessaging.text =
                binding.root.resources.getString(R.string.rtm_list_message)
        }
    }

    /**
     * Implements the listener interface itself, so its click handlers forward to the adapter's
     * listener.
     */
    inner class OpportunityViewHolder(private val binding: OpportunitiesListViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root),
        OpportunitiesAdapter.OpportunityItemListener {
        /**
         * Taken from the adapter when the holder is created, so every row shares the same
         * listener.
         */
        private val listener: OpportunitiesAdapter.OpportunityItemListener = opportunitiesItemListener

        fun bind(prescription: Prescription) {
            val resources = binding.root.resources
            // Without an opportunity only the drug is shown, and the prices, label, savings line
            // and listeners are cleared.
            prescription.opportunity?.let { opportunity ->
                binding.textDrugName.text = prescription.drug.name
                binding.textDrugStrength.text =
                    prescription.drug.strength.lowercase(Locale.ROOT)

                // Each mail price becomes one label, and the labels are joined by the separator
                // padded with spaces; two prices give "label1 sep label2", and an empty pricing
                // list gives empty text.
                val pricePerDayMail = opportunity.pricing.mail.pricing.joinToString(
                    separator = " ${resources.getString(R.string.rtm_price_per_days_separator)} "
                ) { price ->
                    formatMailPriceLabel(resources, price)
                }
                val pricePerDayRetail = opportunity.pricing.retail.pricing.joinToString(
                    separator = " ${resources.getText(R.string.rtm_price_per_days_separator)} "
                ) { price ->
                    formatRetailPriceLabel(resources, price)
                }

                binding.textMailOptionMessaging.text = pricePerDayMail
                binding.textRetailOptionMessaging.text = pricePerDayRetail

                // The RTM and EHD types show the same label, and the three MTF types share a
                // different one.
                when (opportunity.programType) {
                    Opportunity.ProgramType.EHD ->
                        binding.textProgramTypeLabel.setText(R.string.rtm_list_item_retail)

                    Opportunity.ProgramType.RTM ->
                        binding.textProgramTypeLabel.setText(R.string.rtm_list_item_retail)

                    Opportunity.ProgramType.MTF_NETWORK_DOC ->
                        binding.textProgramTypeLabel.setText(R.string.rtm_list_item_mtf)

                    Opportunity.ProgramType.MTF_MILITARY_DOC ->
                        binding.textProgramTypeLabel.setText(R.string.rtm_list_item_mtf)

                    Opportunity.ProgramType.MTF_AUTO_TRANSFER_PHARMACY ->
                        binding.textProgramTypeLabel.setText(R.string.rtm_list_item_mtf)

                    // These types show no label.
                    Opportunity.ProgramType.UNKNOWN, Opportunity.ProgramType.SAVINGS_ADVISOR ->
                        binding.textProgramTypeLabel.text = ""
                }

                // Zero or negative annual savings hides this row's savings line and its divider.
                if (opportunity.pricing.annualSavings <= BigDecimal.ZERO) {
                    hideSavingsHeader()
                } else {
                    showSavingsHeader()
                    binding.headerSavingsPerYear.text = resources.getString(
                        R.string.rtm_list_item_title,
                        currencyFormatter.format(opportunity.pricing.annualSavings)
                    )
                }

                // Holders are reused for different prescriptions, so the click listener is set
                // again on every bind and holds the current prescription.
                binding.root.setOnViewClick { view -> handleItemClick(prescription, view) }

                // The flag is fixed when the adapter is built; when it is on, every row with an
                // opportunity shows the button.
                if (homeDeliveryEnabled) {
                    showHomeDeliveryButton(prescription)
                } else {
                    hideHomeDeliveryButton()
                }
            } ?: run {
                binding.textDrugName.text = prescription.drug.name
                binding.textDrugStrength.text =
                    prescription.drug.strength.lowercase(Locale.ROOT)
                binding.textMailOptionMessaging.text = ""
                binding.textRetailOptionMessaging.text = ""
                binding.textProgramTypeLabel.text = ""
                hideSavingsHeader()
                // Removes a click listener left from an earlier bind of this reused view.
                binding.root.setOnClickListener(null)
                hideHomeDeliveryButton()
            }
        }

        /**
         * Builds one label from the formatted price and the days supply.
         */
        private fun formatMailPriceLabel(
            resources: Resources,
            price: OpportunityPrice
        ): CharSequence {
            return resources.getString(
                R.string.rtm_price_per_days,
                currencyFormatter.format(price.price),
                price.daysSupply
            )
        }

        private fun formatRetailPriceLabel(
            resources: Resources,
            price: OpportunityPrice
        ): CharSequence {
            return resources.getString(
                R.string.rtm_price_per_days,
                currencyFormatter.format(price.price),
                price.daysSupply
            )
        }

        private fun handleItemClick(
            prescription: Prescription,
            view: View
        ) = onOpportunityClick(prescription)

        private fun handleHomeDeliveryButtonClick(
            prescription: Prescription,
            view: View
        ) = onHomeDeliveryClick(prescription)

        /**
         * Every item click ends here and goes to the adapter's listener.
         */
        override fun onOpportunityClick(prescription: Prescription) {
            listener.onOpportunityClick(prescription)
        }

        override fun onHomeDeliveryClick(prescription: Prescription) {
            listener.onHomeDeliveryClick(prescription)
        }

        fun hideHomeDeliveryButton() {
            binding.buttonGetSupplyHomeDelivery.hide()
        }

        fun showHomeDeliveryButton(prescription: Prescription) {
            binding.buttonGetSupplyHomeDelivery.apply {
                show()
                // A new listener is attached on each bind, so a tap refers to the prescription
                // currently shown.
                setOnClickListener { button ->
                    handleHomeDeliveryButtonClick(prescription, button)
                }
            }
        }

        /**
         * The savings line and its divider are always hidden or shown together.
         */
        fun hideSavingsHeader() {
            binding.headerSavingsPerYear.hide()
            binding.divider1.hide()
        }

        fun showSavingsHeader() {
            binding.headerSavingsPerYear.show()
            binding.divider1.show()
        }
    }

    /**
     * Shows a fixed layout and keeps no reference to its binding, because nothing in it is bound.
     */
    inner class NoSavingsViewHolder(binding: OpportunitiesListConvenienceBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class NoOpportunitiesViewHolder(binding: OpportunitiesNoOpportunitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
