/*
 * Adapter for the drug search list: each row shows one ZalnoTroDrug's name, with the user's typed
 * text passed to BoldTextFormatter for emphasis, and a click on the row is forwarded to the
 * SearchResultListener given in the constructor. Rows are driven by searchResults, and assigning a
 * new list triggers a full refresh through SearchResultsObserver. userTypedSearchString must be
 * set before any row is bound.
 */
package com.fentero.patient.ui.melderel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import app.ui.binding.MeldeRelSearchBarListItemBinding
import com.weltenia.medcopharmacy.R
import app.navigation3.BoldTextFormatter
import app.ui.setOnViewClick
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MeldeRelSearchAdapter(val meldeRelSearchResultListener: SearchResultListener) : RecyclerView.Adapter<MeldeRelSearchAdapter.SearchResultViewHolder>() {

    /**
     * Must be assigned before the first bind, because bindDrug reads it and an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userTypedSearchString: CharSequence

    /**
     * The list is read-only, so assign a new list to update the rows; only assignment triggers the
     * refresh.
     */
    var searchResults by SearchResultsObserver(emptyList(), this)

    // Notified when a ZalnoTroDrug search result is clicked
    interface SearchResultListener { fun onDrugSelected(drug: ZalnoTroDrug) }

    inner class SearchResultViewHolder(private val binding: MeldeRelSearchBarListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindDrug(meldeRelDrug: ZalnoTroDrug) {
            binding.root.setOnViewClick({ this@MeldeRelSearchAdapter.meldeRelSearchResultListener.onDrugSelected(meldeRelDrug) })
            // Generic drugs have their full name inserted into a formatted string resource; other
            // drugs show fullName unchanged.
            val drugName = if (meldeRelDrug.isGeneric) {
                binding.root.resources.getString(R.string.price_a_med_generic_drug_name, meldeRelDrug.fullName)
            } else {
                meldeRelDrug.fullName
            }
            binding.textViewMeldeRelSearchResult.text = BoldTextFormatter.format(binding.root.context, drugName, userTypedSearchString.toString(), true)
        }
    }

    // Refreshes the whole list whenever the search results are replaced
    class SearchResultsObserver(initialValue: List<ZalnoTroDrug>,
                                private val adapter: MeldeRelSearchAdapter
    ) : ObservableProperty<List<ZalnoTroDrug>>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: List<ZalnoTroDrug>, newValue: List<ZalnoTroDrug>) {
            // No diffing is done, so every visible row is rebound even if most results are
            // unchanged.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = MeldeRelSearchBarListItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(binding)
    }

    override fun getItemCount() = searchResults.size

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bindDrug(searchResults.get(position))
    }
}
