/*
 * Shows the given language strings as a selectable list in which at most one tapped row is marked,
 * except that before any tap every row matching defaultLanguage while ignoring case is marked.
 * Each bind works out the mark from selectedPosition and defaultLanguage. A tap stores the row's
 * position, rebinds the whole list so the mark moves, and then passes the language to
 * selectionListener.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreferredLanguageItemBinding
import app.ui.text.capitalize
import app.ui.makeInvisible
import app.ui.setOnViewClickEnabled
import app.ui.show
import java.util.Locale

class PreferredLanguageAdapter(
    private val selectionListener: LanguageSelectionListener,
    private val languages: List<String>,
    private val defaultLanguage: String?,
) : RecyclerView.Adapter<PreferredLanguageAdapter.LanguageViewHolder>() {

    /**
     * Stays -1 until the first tap and so lets defaultLanguage decide the mark. No shown code sets
     * it back to -1. A null defaultLanguage never equals a row, so then nothing is marked until a
     * tap.
     */
    private var selectedPosition = -1

    interface LanguageSelectionListener {
        fun onLanguageSelected(item: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = PreferredLanguageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bindLanguage(languages[position], position)
    }

    inner class LanguageViewHolder(private val binding: PreferredLanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Selection is read from adapter state rather than kept in the holder, because holders are
         * reused across positions and must be recomputed on every bind.
         */
        fun bindLanguage(language: String, position: Int) = with(binding) {

            // Before any tap, the default language is shown as selected
            val isSelected = (selectedPosition == position) || (selectedPosition == -1 &&
                    defaultLanguage.equals(language, ignoreCase = true))

            // The marked row gets !isSelected (false) as its flag, so tapping it again does not
            // report the same language twice.
            root.setOnViewClickEnabled(!isSelected) {
                selectedPosition = position
                // Every row has to be rebound, because the old mark may sit on the tapped row or
                // on the default row. Rebinding only the tapped row would leave two rows marked.
                notifyDataSetChanged()
                selectionListener.onLanguageSelected(language)
            }

            if (isSelected) binding.languageImage.show()
            else binding.languageImage.makeInvisible()

            // The text is lowercased first, so the source casing has no effect beyond what
            // capitalize applies, in the device's default locale.
            binding.preferredLanguageText.text =
                language.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
        }
    }
}
