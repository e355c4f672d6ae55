/*
 * Turns a pharmacy list and a price-quote response into a fixed, flat list of rows, and binds each
 * row to one of three view holders. buildItems runs once from init, so the rows never change after
 * construction, and showing new quotes needs a new adapter. getItemViewType maps each row kind to
 * an integer, and onCreateViewHolder inflates the holder for that integer. onBindViewHolder then
 * hands the row to that holder's bind, which throws if the row kind does not match. Taps on quote
 * rows go to the PharmacyClickListener passed in, along with the whole response and the tapped
 * quote.
 */
package com.fentero.patient.ui.zalnotro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.weltenia.medcopharmacy.R
import app.ui.binding.PriceDetailsRetailQuoteViewHolderBinding
import app.ui.binding.PricingDetailsMailQuoteBinding
import app.ui.binding.RetailPharmacyHeaderBinding
import pricing.CurrencyFormatter
import com.dynatrace.android.callback.Callback as ClickTracer
import java.util.Locale

/**
 * Adapts a list of pharmacies to display Price-a-Med
 * pricing details.
 */
class PharmacyPricesAdapter(
  pharmacies: List<Pharmacy>?,
  priceQuotes: AlternativeMedicationsResponse,
  private val pharmacyClickListener: PharmacyClickListener
) : RecyclerView.Adapter<PharmacyPricesAdapter.PharmacyViewHolder>() {

  /**
   * Built once in init and never replaced, so getItemCount and the row at each position stay the
   * same for the adapter's whole life.
   */
  private val items: List<PharmacyListItem>

  init {
    items = buildItems(pharmacies, priceQuotes)
  }

  /**
   * Rows come in this order: the mail quote (only when mailPricing is non-null), then the retail
   * header (whenever pharmacies is non-null, even if it is empty or nothing matches), then one
   * retail row per retail pricing whose pharmacyNpi equals a pharmacy's npi. For example, a mail
   * quote, two pharmacies and three retail quotes of which two match give four rows: MailQuote,
   * header, RetailQuote, RetailQuote.
   */
  fun buildItems(
    pharmacies: List<Pharmacy>?,
    priceQuotes: AlternativeMedicationsResponse
  ): List<PharmacyListItem> = buildList {
    val mailQuoteResponse = priceQuotes.pricing.mailPricing
    if (mailQuoteResponse != null) {
      add(
        PharmacyListItem.MailQuote(
          drugPriceQuote = mailQuoteResponse,
          alternativePriceQuote = priceQuotes
        )
      )
    }

    if (pharmacies != null) {
      add(PharmacyListItem.RetailPharmacyHeader)
    }

    // Retail rows follow the order of retailPricings, not of pharmacies. A quote with no matching
    // pharmacy is dropped, so when pharmacies is null every quote is dropped. If several
    // pharmacies share an npi, find takes the first one.
    priceQuotes.pricing.retailPricings.forEach { retailQuoteResponse ->
      val pharm = pharmacies?.find { pharmacy -> pharmacy.npi == retailQuoteResponse.pharmacyNpi }
      if (pharm != null) {
        add(
          PharmacyListItem.RetailQuote(
            drugPriceQuote = retailQuoteResponse,
            pharmacy = pharm,
            alternativePriceQuote = priceQuotes
          )
        )
      }
    }
  }

  /**
   * Sealed class hierarchy of all possible items that can be displayed
   * in this adapter.
   */
  sealed class PharmacyListItem {
    /** Item displaying mail quote information. */
    data class MailQuote(
      val alternativePriceQuote: AlternativeMedicationsResponse,
      val drugPriceQuote: DrugPriceQuote
    ) : PharmacyListItem()

    /** Item representing the beginning of the retail pharmacy list. */
    data object RetailPharmacyHeader : PharmacyListItem()

    /** Item displaying retail quote information. */
    data class RetailQuote(
      val alternativePriceQuote: AlternativeMedicationsResponse,
      val pharmacy: Pharmacy,
      val drugPriceQuote: DrugPriceQuote
    ) : PharmacyListItem()
  }

  /**
   * Sealed class hierarchy of all possible item types the adapter can display.
   *
   * @param rootView view root of the item
   */
  sealed class PharmacyViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /** Displays an item in the list. */
    abstract fun bind(item: PharmacyListItem)

    /** Displays mail quote information. */
    class MailQuoteViewHolder(
      private val binding: PricingDetailsMailQuoteBinding,
      private val pharmacyClickListener: PharmacyClickListener
    ) : PharmacyViewHolder(binding.getRoot()) {
      // Formats dollar amounts with the US locale, whatever the device locale is.
      private val priceFormatter: CurrencyFormatter =
        CurrencyFormatter(binding.getRoot().getResources(), Locale.US)

      override fun bind(item: PharmacyListItem) {
        if (item is PharmacyListItem.MailQuote) {
          val context = binding.getRoot().getContext()
          val quote = item.drugPriceQuote
          val priceQuotes = item.alternativePriceQuote
          // If the thirty-day supply, its pricing details or its amount is null at any level, the
          // row shows the shared not-available string instead of a price.
          val oneMonthPrice =
            quote.thirtyDays?.pricingDetails?.dollarAmount?.let(priceFormatter::format)
              ?: context.getString(R.string.common_not_available)
          val threeMonthPrice =
            quote.ninetyDays?.pricingDetails?.dollarAmount?.let(priceFormatter::format)
              ?: context.getString(R.string.common_not_available)
          // The row's coverage prefers the thirty-day status, then the ninety-day status, then
          // NOT_AVAILABLE. For example, with no thirty-day supply but a ninety-day status present,
          // the ninety-day status is shown.
          val coverageStatus = (quote.thirtyDays?.coverage?.status
            ?: quote.ninetyDays?.coverage?.status
            ?: DrugPriceCoverage.CoverageStatus.NOT_AVAILABLE)
          binding.iconMailCoverage.setImageResource(coverageStatus.getDisplayIconId())
          binding.textMailCoverage.setText(coverageStatus.getDisplayLabelId())
          binding.textMailOneMonthSupply.setText(oneMonthPrice)
          binding.textMailThreeMonthSupply.setText(threeMonthPrice)
          // The click handler is replaced on every bind, so a recycled holder reports the quote it
          // currently shows. The tracer's enter and exit calls wrap the callback, and the finally
          // block makes exit run even if the listener throws.
          binding.getRoot().setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
              pharmacyClickListener.onMailQuoteClicked(priceQuotes, quote)
            } finally {
              ClickTracer.onClick_EXIT()
            }
          }
        } else {
          // Reached only if getItemViewType and onCreateViewHolder disagree about which holder a
          // row gets.
          throw IllegalStateException("Item must be MailQuote")
        }
      }
    }

    /** Displays the header of the retail pharmacy list. */
    class RetailPharmacyHeaderViewHolder(binding: RetailPharmacyHeaderBinding) :
      PharmacyViewHolder(binding.getRoot()) {

      /**
       * The header has no data to bind, so this check only guards against being handed the wrong
       * row.
       */
      override fun bind(item: PharmacyListItem) {
        if (item !is PharmacyListItem.RetailPharmacyHeader) {
          throw IllegalStateException("Item must be RetailPharmacyHeader")
        }
      }
    }

    /** Displays retail quote information in a pharmacy list. */
    class RetailQuoteViewHolder(
      private val binding: PriceDetailsRetailQuoteViewHolderBinding,
      private val pharmacyClickListener: PharmacyClickListener
    ) : PharmacyViewHolder(binding.getRoot()) {
      private val priceFormatter: CurrencyFormatter =
        CurrencyFormatter(binding.getRoot().getResources(), Locale.US)

      /**
       * Applies the same price and coverage fallbacks as the mail holder, and also shows the
       * pharmacy's name and first address line.
       */
      override fun bind(item: PharmacyListItem) {
        if (item is PharmacyListItem.RetailQuote) {
          val context = binding.getRoot().getContext()
          val quote = item.drugPriceQuote
          val priceQuotes = item.alternativePriceQuote
          val pharm = item.pharmacy
          val oneMonthPrice =
            quote.thirtyDays?.pricingDetails?.dollarAmount?.let(priceFormatter::format)
              ?: context.getString(R.string.common_not_available)
          val threeMonthPrice =
            quote.ninetyDays?.pricingDetails?.dollarAmount?.let(priceFormatter::format)
              ?: context.getString(R.string.common_not_available)
          val coverageStatus = (quote.thirtyDays?.coverage?.status
            ?: quote.ninetyDays?.coverage?.status
            ?: DrugPriceCoverage.CoverageStatus.NOT_AVAILABLE)
          binding.textRetailPharmacyName.setText(pharm.name)
          binding.textRetailPharmacyAddress.setText(pharm.addressLine1)
          binding.iconRetailCoverage.setImageResource(coverageStatus.getDisplayIconId())
          binding.textRetailCoverage.setText(coverageStatus.getDisplayLabelId())
          binding.textRetailOneMonthSupply.setText(oneMonthPrice)
          binding.textRetailThreeMonthSupply.setText(threeMonthPrice)
          // As in the mail holder, the handler is replaced on each bind. The listener also
          // receives the pharmacy that buildItems matched by npi.
          binding.getRoot().setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
              pharmacyClickListener.onRetailQuoteClicked(priceQuotes, pharm, quote)
            } finally {
              ClickTracer.onClick_EXIT()
            }
          }
        } else {
          throw IllegalStateException("Item must be RetailQuote")
        }
      }
    }
  }

  /**
   * Provides click callbacks from the adapter so that application logic can respond to
   * drug price quotes being clicked.
   */
  interface PharmacyClickListener {
    fun onRetailQuoteClicked(
      alternativePriceQuotes: AlternativeMedicationsResponse,
      pharmacy: Pharmacy,
      drugPriceQuote: DrugPriceQuote
    )

    fun onMailQuoteClicked(
      alternativePriceQuotes: AlternativeMedicationsResponse,
      drugPriceQuote: DrugPriceQuote
    )
  }

  /**
   * These integers must match the ones getItemViewType returns: 1 is mail, 2 is header, 3 is
   * retail, and any other value throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      1 ->
        PharmacyViewHolder.MailQuoteViewHolder(
          PricingDetailsMailQuoteBinding.inflate(inflater, parent, false),
          pharmacyClickListener)
      2 ->
        PharmacyViewHolder.RetailPharmacyHeaderViewHolder(
          RetailPharmacyHeaderBinding.inflate(inflater, parent, false))
      3 ->
        PharmacyViewHolder.RetailQuoteViewHolder(
          PriceDetailsRetailQuoteViewHolderBinding.inflate(inflater,
          parent,
          false),
          pharmacyClickListener)
      else -> throw IllegalStateException("Unknown viewType $viewType")
    }
  }

  override fun getItemCount(): Int = items.size

  /**
   * The when over the sealed class must be exhaustive, so a new row kind will not compile here
   * until it gets a type number, which also needs a holder in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is PharmacyListItem.MailQuote -> 1
      PharmacyListItem.RetailPharmacyHeader -> 2
      is PharmacyListItem.RetailQuote -> 3
    }
  }

  /**
   * The holder was created for this position's view type, so bind's type check passes unless the
   * two mappings drift apart.
   */
  override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
    holder.bind(items[position])
  }

  companion object
}
