package com.fentero.patient.ui.prescriptions

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.weltenia.medcopharmacy.R

/**
 * Chip that carries a person number, so the group's filter listener can read it.
 */
class FilterChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chipStyle
) : Chip(context, attrs, defStyleAttr) {
    // Person number passed to the filter listener when this chip is clicked
    var personNumber: String? = null
}
