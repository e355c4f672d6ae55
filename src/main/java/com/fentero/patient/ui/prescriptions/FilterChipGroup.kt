/*
 * Makes a chip group act as a filter bar whose first child is an "all" chip. When the view is
 * attached, each child gets a click handler that calls updateSelection, which fixes the checked
 * state and reports the result to the listener.
 */
package com.fentero.patient.ui.prescriptions

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.forEach
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.weltenia.medcopharmacy.R

class FilterChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only children present at attach time get a handler, and each must be a FilterChip or the
        // cast fails on click.
        forEach { child ->
            child.setOnClickListener {
                updateSelection(child as FilterChip)
            }
        }
    }

    fun updateSelection(clickedChip: FilterChip) {
        // The group must not be empty, since the first child is used as the all chip.
        val allChip = getChildAt(0) as Chip
        // Clicked chip is not the all chip and some chip
        // is already checked
        if (clickedChip != allChip && checkedChipIds.isNotEmpty()) {
            if (clickedChip.isChecked && allChip.isChecked) {
                allChip.isChecked = false
            }

            filterChangedListener.invoke(
                clickedChip.text.toString(),
                clickedChip.personNumber,
                false
            )
        } else if (clickedChip == allChip && checkedChipIds.isEmpty()) {
            // Re-select all since there are no
            // other chips checked already
            check(allChip.id)
        } else {
            // Reached when the last other chip was unchecked, or when all was clicked while others
            // were checked; both cases fall back to all alone.
            clearCheck()
            check(allChip.id)
            filterChangedListener.invoke(allChip.text.toString(), clickedChip.personNumber, true)
        }
    }


    /**
     * Defaults to a no-op, so clicks made before a listener is set are not reported.
     */
    private var filterChangedListener: (chipName: String,
                                        personNumber: String?,
                                        isSelected: Boolean) -> Unit =
        { _, _, _ -> }

    fun setOnFilterChangedListener(block: (chipName: String, personNumber: String?, isSelected: Boolean) -> Unit) {
        filterChangedListener = block
    }

    companion object {
        const val MAX_CHIP_COUNT = 8
    }
}
