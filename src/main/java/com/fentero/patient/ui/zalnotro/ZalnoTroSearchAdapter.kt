/*
 * Shows drug search results as clickable rows, with the part of each name matching the typed
 * search text formatted through BoldTextFormatter. Assigning searchResults redraws the whole list.
 * userTypedSearchString must be set before any row binds, because bind reads it. A tap on a row
 * passes that row's ZalnoTroDrug to the SearchResultListener given at construction.
 */
package com.fentero.patient.ui.zalnotro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.BoldTextFormatter
import app.ui.binding.ZalnoTroSearchResultItemBinding
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.weltenia.medcopharmacy.R
import kotlin.properties.Delegates

/**
 * Adapter that provides views for each "item" in the search results
 */
class ZalnoTroSearchAdapter(
    val zalnoTroSearchResultListener: SearchResultListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The observer runs on every assignment, even of an equal list, and rebinds every visible row
     * through notifyDataSetChanged.
     */
    var searchResults: List<ZalnoTroDrug> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * lateinit with no default: reading it before it is assigned throws
     * UninitializedPropertyAccessException during bind.
     */
    lateinit var userTypedSearchString: CharSequence

    interface SearchResultListener {
        fun onDrugSelected(medication: ZalnoTroDrug)
    }

    inner class SearchResultViewHolder(
        private val binding: ZalnoTroSearchResultItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClicked(medication: ZalnoTroDrug, v: View) {
            zalnoTroSearchResultListener.onDrugSelected(medication)
        }

        /**
         * The click listener is reset on each bind so a recycled row reports its current drug.
         * Generic drugs have fullName wrapped in the generic-name string resource, and that
         * wrapped text is what the search string is matched against.
         */
        fun bind(zalnoTroDrug: ZalnoTroDrug) {
            binding.root.setOnClickListener { onItemClicked(zalnoTroDrug, it) }
            val nameToDisplay = if (zalnoTroDrug.isGeneric)
                binding.root.resources
                    .getString(R.string.price_a_med_generic_drug_name, zalnoTroDrug.fullName)
            else zalnoTroDrug.fullName
            binding.textZalnoTroSearchResult.text =
                BoldTextFormatter.format(
                    binding.root.context,
                    nameToDisplay,
                    userTypedSearchString.toString(),
                    true
                )
        }
    }

    private fun bindItem(holder: SearchResultViewHolder, position: Int) {
        val medication = searchResults[position]

        holder.bind(medication)
    }

    /**
     * No header or footer rows, so positions map one to one onto searchResults.
     */
    override fun getItemCount() = searchResults.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(holder as SearchResultViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultViewHolder {
        val binding = ZalnoTroSearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchResultViewHolder(binding)
    }
}
