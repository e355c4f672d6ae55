/*
 * Shows a member's name in a badge, with an optional birth year added through a formatted string
 * resource.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltenia.medcopharmacy.R
import ui.binding.MemberBadgeBinding

class MemberBadgeView : ConstraintLayout {

    private val binding = MemberBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    fun setName(name: String?) {
        // A null name is shown as empty text, with no birth year.
        updateText(name ?: "", "")
    }

    fun setNameAndBirthYear(name: String, birthYear: String = "") {
        updateText(name, birthYear)
    }

    /**
     * Only an empty birthYear shows the bare name; any other value, whitespace included, is passed
     * with the name to memberBadgeNameFormat.
     */
    fun updateText(name: String, birthYear: String) {
        binding.nameView.text =
            if (birthYear.isEmpty()) name else resources.getString(
                R.string.memberBadgeNameFormat,
                name,
                birthYear
            )
    }
}
