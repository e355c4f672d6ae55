/*
 * Shows a drug's price details in a RecyclerView: a drug summary card, an optional home-delivery
 * quote, an optional retail header, and one row per retail pharmacy quote. The adapter builds two
 * item lists at construction, one for the given drug and one for its alternative when both the
 * alternative and its quote exist. It shows one of them through currentItems. Choosing a radio
 * button in the drug card swaps that list, reports the choice outward and rebinds every row. Each
 * item maps to one view holder type, and each holder checks the item it receives.
 */
package com.fentero.patient.ui.zalnotro

import app.analytics.ZalnoTroTracking
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.RadioGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceResponse
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.weltenia.medcopharmacy.R
import app.ui.binding.DrugInfoViewHolderBinding
import app.ui.binding.RetailPharmacyHeaderBinding
import app.ui.theme.AppTheme
import java.util.Locale
import app.zalnotro.ZalnoTroQuoteListItem as zalnoTroQuoteListItem
import pricing.CurrencyFormatter
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.hide
import app.ui.show

/**
 * genericSelected is only the starting choice; later toggles change currentItems but not this
 * property.
 */
class ZalnoTroPricingDetailsAdapter(
    selectedMember: Member,
    medication: ZalnoTroDrug,
    zipCode: String,
    pharmacies: List<Pharmacy>?,
    priceQuotes: ZalnoTroQuotes,
    val genericSelected: Boolean,
    val retailActionEnabled: Boolean,
    private val zalnoTroTracking: ZalnoTroTracking,
    val editClickListener: EditClickListener,
    val pharmacyClickListener: PharmacyClickListener,
    private val drugTypeToggleClickListener: DrugTypeToggleClickListener,
    val alternativeMedsClickListener: AlternativeMedsClickListener
) : RecyclerView.Adapter<ZalnoTroPricingDetailsAdapter.ViewHolder>() {
    /**
     * Always present, so the adapter can fall back to it whenever no alternative list exists.
     */
    private val primaryItems = buildItems(
        selectedMember,
        medication,
        zipCode,
        pharmacies,
        priceQuotes.priceQuote
    )

    /**
     * Null unless the drug reports an alternative and the quotes carry an alternative price; both
     * are needed, so a drug with an alternative but no alternative quote gets no toggle.
     */
    private val alternativeItems = medication.getAlternative()?.let { alternative ->
        priceQuotes.alternativePriceQuote?.let {
            buildItems(
                selectedMember,
                alternative,
                zipCode,
                pharmacies,
                it
            )
        }
    }
    /**
     * genericSelected true with no alternative list falls back to the primary list, while the
     * radio buttons still start on the generic option.
     */
    private var currentItems = if (genericSelected && alternativeItems != null) {
        alternativeItems
    } else {
        primaryItems
    }

    /**
     * Builds rows in a fixed order: drug info, then mail, then retail header, then retail quotes.
     * For example, one mail price and three retail prices, two of whose NPIs match a pharmacy,
     * give five rows.
     */
    private fun buildItems(
        selectedMember: Member,
        medication: ZalnoTroDrug,
        zipCode: String,
        pharmacies: List<Pharmacy>?,
        priceQuote: DrugPriceResponse
    ): List<PricingItem> {
        val items = mutableListOf<PricingItem>()
        // The zip code is shown only when a pharmacy list exists; a null list passes null, which
        // hides the zip line.
        items.add(
            PricingItem.DrugInfo(
                priceQuote,
                selectedMember,
                medication,
                zipCode.takeIf { pharmacies != null })
        )

        priceQuote.mailPricing?.let { items.add(PricingItem.MailQuote(it)) }
        // The header depends only on the list being non-null, so an empty pharmacy list still adds
        // a header with no rows under it.
        pharmacies?.let { items.add(PricingItem.RetailPharmacyHeader) }
        // Retail rows keep the quote order. A quote whose NPI matches no pharmacy is dropped, and
        // for duplicate NPIs the first matching pharmacy is used. With a null pharmacy list no
        // retail rows appear.
        priceQuote.retailPricings.forEach { quote ->
            pharmacies?.firstOrNull { pharmacy -> pharmacy.npi == quote.pharmacyNpi }?.let {
                items.add(PricingItem.RetailQuote(it, quote))
            }
        }

        return items
    }

    /**
     * Reads whichever list is current, so after a toggle the same positions show the other drug's
     * rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentItems[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: ViewHolder
        when (viewType) {
            // The drug card is the only holder that gets the toggle logic, and it is wired here,
            // once per created holder, not on every bind.
            ViewHolder.DrugInfoViewHolder.VIEW_TYPE_ID -> {
                val binding = DrugInfoViewHolderBinding.inflate(inflater, parent, false)

                // The initial radio state comes from the constructor flag, not from currentItems,
                // so it is set once when the holder is created.
                if (genericSelected) {
                    binding.genericRadioButton.isChecked = true
                } else {
                    binding.brandRadioButton.isChecked = true
                }

                // Left null when there is no alternative list; the holder then hides the radio
                // group, so the adapter can never switch to a missing list.
                var toggleListener: DrugTypeToggleClickListener? = null
                if (alternativeItems != null) {
                    toggleListener =
                        object : DrugTypeToggleClickListener {
                            // This parameter shadows the class's genericSelected and carries the
                            // radio group's current choice.
                            override fun onToggle(genericSelected: Boolean) {
                                if (genericSelected) {
                                    // Moves accessibility focus to the chosen button, because the
                                    // rebind below redraws the card.
                                    binding.genericRadioButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                    zalnoTroTracking.onGenericPriceToggleClicked()
                                    currentItems = alternativeItems
                                } else {
                                    binding.brandRadioButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                    zalnoTroTracking.onBrandPriceToggleClicked()
                                    currentItems = primaryItems
                                }

                                // Reports which list is now shown, found by comparing with the
                                // alternative list, rather than passing the raw radio choice
                                // along.
                                drugTypeToggleClickListener.onToggle(
                                    currentItems == alternativeItems
                                )
                                // A full refresh is needed because the two lists can differ in
                                // length and row types, for example when only one drug has a mail
                                // quote.
                                notifyDataSetChanged()
                            }
                        }
                }
                holder = ViewHolder.DrugInfoViewHolder(
                    binding, toggleListener, editClickListener, alternativeMedsClickListener
                )
            }

            // Quote rows use a ComposeView built in code instead of an inflated layout; their
            // content is set in bind.
            ViewHolder.MailQuoteViewHolder.VIEW_TYPE_ID -> {
                holder = ViewHolder.MailQuoteViewHolder(
                    ComposeView(parent.context), retailActionEnabled, pharmacyClickListener
                )
            }

            ViewHolder.RetailPharmacyHeaderViewHolder.VIEW_TYPE_ID -> {
                holder = ViewHolder.RetailPharmacyHeaderViewHolder(
                    RetailPharmacyHeaderBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            ViewHolder.RetailQuoteViewHolder.VIEW_TYPE_ID -> {
                holder = ViewHolder.RetailQuoteViewHolder(
                    ComposeView(parent.context), retailActionEnabled, pharmacyClickListener
                )
            }

            else -> error("Unknown viewType $viewType")
        }

        return holder
    }

    /**
     * These IDs must match the cases in onCreateViewHolder, or creation fails with the "Unknown
     * viewType" error.
     */
    override fun getItemViewType(position: Int): Int =
        when (currentItems[position]) {
            is PricingItem.DrugInfo -> ViewHolder.DrugInfoViewHolder.VIEW_TYPE_ID
            is PricingItem.MailQuote -> ViewHolder.MailQuoteViewHolder.VIEW_TYPE_ID
            // The header is a single object, so it is matched by equality rather than by a type
            // check.
            PricingItem.RetailPharmacyHeader -> ViewHolder.RetailPharmacyHeaderViewHolder.VIEW_TYPE_ID
            is PricingItem.RetailQuote -> ViewHolder.RetailQuoteViewHolder.VIEW_TYPE_ID
        }

    override fun getItemCount(): Int = currentItems.size

    /**
     * Receives true when the alternative list is now the one shown.
     */
    interface DrugTypeToggleClickListener {
        fun onToggle(genericSelected: Boolean)
    }

    /**
     * Shared by the mail and retail rows; the Medicare plan link callback takes no quote.
     */
    interface PharmacyClickListener {
        fun onRetailQuoteClick(quote: DrugPriceQuote)

        fun onMailQuoteClick(quote: DrugPriceQuote)

        fun onMedicarePlanLinkClick()
    }

    /**
     * genericDrugType reflects the radio group's checked button when the edit text is tapped.
     */
    interface EditClickListener {
        fun onEditClick(genericDrugType: Boolean)
    }

    interface AlternativeMedsClickListener {
        fun onAlternativeMedsClick()
    }

    /**
     * Each subclass maps to exactly one view holder type, and the when in getItemViewType relies
     * on this sealed set being complete.
     */
    sealed class PricingItem {
        data object RetailPharmacyHeader : PricingItem()

        /**
         * zipCode is null when no pharmacy list was supplied, which hides the zip line.
         */
        data class DrugInfo(
            val priceQuote: DrugPriceResponse,
            val selectedMember: Member,
            val zalnoTroDrug: ZalnoTroDrug,
            val zipCode: String?
        ) : PricingItem()

        data class MailQuote(val drugPriceQuote: DrugPriceQuote) : PricingItem()

        data class RetailQuote(
            val pharmacy: Pharmacy,
            val drugPriceQuote: DrugPriceQuote
        ) : PricingItem()
    }

    /**
     * Every holder checks its item type in bind and throws IllegalStateException on a mismatch,
     * which keeps view types and items in step.
     */
    sealed class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        class DrugInfoViewHolder(
            val binding: DrugInfoViewHolderBinding,
            val toggleListener: DrugTypeToggleClickListener?,
            val editClickListener: EditClickListener,
            val alternativeMedsClickListener: AlternativeMedsClickListener
        ) : ViewHolder(binding.root) {
            override fun bind(item: PricingItem) {
                check(item is PricingItem.DrugInfo) { "Item must be DrugInfo" }
                val member = item.selectedMember
                val context = binding.root.context

                val medication = item.zalnoTroDrug
                // Falls back to fullName when the short name is null.
                binding.drugNameText.text = medication.name ?: medication.fullName
                binding.strengthAndFormText.text = medication.strengthAndForm

                // A brand name wins over a generic name; the line is hidden only when both are
                // missing.
                when {
                    medication.brandName != null -> {
                        binding.alternativeNameText.text =
                            context.getString(
                                R.string.price_a_med_details_brand_name,
                                medication.brandName
                            )
                        binding.alternativeNameText.show()
                    }

                    medication.genericName != null -> {
                        binding.alternativeNameText.text =
                            context.getString(
                                R.string.price_a_med_details_generic_name,
                                medication.genericName
                            )
                        binding.alternativeNameText.show()
                    }

                    else -> binding.alternativeNameText.hide()
                }

                // The frequency line needs the quote's quantity to build its text, so a null
                // quantity hides the whole line.
                val totalQuantity = item.priceQuote.quantityPerTimePeriod
                if (totalQuantity == null) {
                    binding.frequencyOfUseText.hide()
                } else {
                    binding.frequencyOfUseText.show()
                    val dosageDisplayValue =
                        item.zalnoTroDrug.frequencyOfUse.getDosageDisplayName(
                            context,
                            totalQuantity
                        )
                    binding.frequencyOfUseText.text = dosageDisplayValue
                }

                if (item.zipCode != null) {
                    binding.zipText.show()
                    binding.zipText.text =
                        context.getString(R.string.price_a_med_details_zip_code, item.zipCode)
                } else {
                    binding.zipText.hide()
                }

                when {
                    // The listener is set again on every bind, replacing the earlier one, and
                    // turns the checked button ID into true only for the generic button.
                    toggleListener != null -> {
                        val listener =
                            RadioGroup.OnCheckedChangeListener { _, checkedId ->
                                val genericButtonChecked = checkedId == R.id.radioButtonGeneric
                                toggleListener.onToggle(genericButtonChecked)
                            }
                        binding.genericRadioGroup.setOnCheckedChangeListener(listener)
                        binding.genericRadioGroup.show()
                    }

                    else -> binding.genericRadioGroup.hide()
                }

                // Reads the radio group's state at click time, so the edit request follows the
                // user's latest choice even when the group is hidden.
                binding.editDrugSearchText.setOnClickListener {
                    val genericButtonChecked =
                        binding.genericRadioGroup.checkedRadioButtonId == R.id.radioButtonGeneric
                    editClickListener.onEditClick(genericDrugType = genericButtonChecked)
                }
                binding.alternativeMedicationsButton.setOnClickListener {
                    alternativeMedsClickListener.onAlternativeMedsClick()
                }
                // Uses the first part of the preferred name and only the birth year.
                binding.memberBadge.setNameAndBirthYear(
                    member.preferredName.first,
                    member.birthDate.year.toString()
                )
            }

            companion object {
                /**
                 * View type IDs 0 to 3 are unique across the four holders and ordered as the rows
                 * usually appear.
                 */
                const val VIEW_TYPE_ID: Int = 0
            }
        }

        class RetailPharmacyHeaderViewHolder(binding: RetailPharmacyHeaderBinding) :
            ViewHolder(binding.root) {
            /**
             * The header has no data; bind only checks the item type because the layout itself is
             * static.
             */
            override fun bind(item: PricingItem) {
                check(item is PricingItem.RetailPharmacyHeader) { "Item must be RetailPharmacyHeader" }
            }

            companion object {
                const val VIEW_TYPE_ID: Int = 2
            }
        }

        class RetailQuoteViewHolder(
            val composeView: ComposeView,
            val enabled: Boolean,
            val pharmacyClickListener: PharmacyClickListener
        ) : ViewHolder(composeView) {
            private val currencyFormatter =
                CurrencyFormatter(composeView.resources, Locale.US)

            override fun bind(item: PricingItem) {
                check(item is PricingItem.RetailQuote) { "Item must be RetailQuote" }

                // setContent replaces any earlier composition, so a recycled holder shows only the
                // newly bound quote.
                composeView.setContent {
                    MobilePatientAndroidTheme {
                        val modifier = Modifier
                            .padding(top = LocalAppDimens.current.spacingMedium)
                            .background(AppTheme.colors.surface)

                        // Retail rows name the pharmacy and its first address line; the home
                        // delivery badge is off.
                        zalnoTroQuoteListItem(
                            modifier = modifier,
                            pharmacyPrimaryText = item.pharmacy.name,
                            pharmacySecondaryText = item.pharmacy.addressLine1,
                            showHomeDelivery = false,
                            priceQuote = item.drugPriceQuote,
                            showMedicarePlanSection = enabled,
                            onItemClick = { pharmacyClickListener.onRetailQuoteClick(item.drugPriceQuote) },
                            onMedicarePlanLinkClick = pharmacyClickListener::onMedicarePlanLinkClick
                        )
                    }
                }
            }

            companion object {
                const val VIEW_TYPE_ID: Int = 3
            }
        }

        class MailQuoteViewHolder(
            val composeView: ComposeView,
            val enabled: Boolean,
            val pharmacyClickListener: PharmacyClickListener
        ) : ViewHolder(composeView) {
            private val currencyFormatter =
                CurrencyFormatter(composeView.resources, Locale.US)

            override fun bind(item: PricingItem) {
                check(item is PricingItem.MailQuote) { "Item must be MailQuote" }

                composeView.setContent {
                    MobilePatientAndroidTheme {
                        val modifier = Modifier
                            .padding(top = LocalAppDimens.current.spacingMedium)
                            .background(AppTheme.colors.surface)
                        // Mail rows use fixed texts from resources instead of a pharmacy record
                        // and turn the home delivery badge on.
                        zalnoTroQuoteListItem(
                            modifier = modifier,
                            pharmacyPrimaryText = stringResource(R.string.price_a_med_details_home_delivery_pharmacy),
                            pharmacySecondaryText = stringResource(R.string.price_a_med_details_secure_delivery),
                            showHomeDelivery = true,
                            priceQuote = item.drugPriceQuote,
                            showMedicarePlanSection = enabled,
                            onItemClick = { pharmacyClickListener.onMailQuoteClick(item.drugPriceQuote) },
                            onMedicarePlanLinkClick = pharmacyClickListener::onMedicarePlanLinkClick
                        )
                    }
                }
            }

            companion object {
                const val VIEW_TYPE_ID: Int = 1
            }
        }

        /**
         * Receives the item at the holder's position, as picked by onBindViewHolder from the
         * current list.
         */
        abstract fun bind(item: PricingItem)
    }
}
