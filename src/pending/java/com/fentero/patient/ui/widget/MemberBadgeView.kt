/*
 * Shows a member's first name next to a color swatch picked from the person color palette by
 * person number. The init block inflates the badge layout, binds the swatch and label, and applies
 * an optional text size attribute. bindMember and bindMemberDetails then fill both parts, and
 * bindMember also appends the birth year through a parenthesized string resource.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentero.core.data.local.prescription.MemberDetails
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import ui.binding.MemberBadgeBinding
import common.mobile.app.palette.PersonColorPalette
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class MemberBadgeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        const val ZERO = 0
    }

    private val binding: MemberBadgeBinding

    /**
     * Holds the pixel size read from the attributes. Zero means the label keeps its layout size,
     * and changing this value after construction does not resize the label.
     */
    var textSize: Float = ZERO.toFloat()

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.member_badge_layout,
            this,
            /* attachToRoot = */ false
        )
        addView(view)

        // finds a required child of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = MemberBadgeBinding(
            view as ConstraintLayout,
            requireView(R.id.imageMemberColor),
            requireView(R.id.textMemberLabel)
        )

        val styled = context.obtainStyledAttributes(attrs, R.styleable.MemberBadgeView, ZERO, ZERO)
        try {
            // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX.
            textSize = styled.getDimension(
                0,
                ZERO.toFloat()
            )
            if (textSize != ZERO.toFloat()) {
                binding.textMemberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        } finally {
            styled.recycle()
        }
    }

    fun bindMemberDetails(memberDetails: MemberDetails) {
        val name = memberDetails.name
        setNameLabel(nameLabel = name.first, parenthesisPrefix = "")
        applyColorForPersonNumber(memberDetails.personNumber)
    }

    fun bindMember(member: Member) {
        applyColorForPersonNumber(member.personNumber)
        setNameLabel(
            nameLabel = member.name.first,
            parenthesisPrefix = member.birthDate.year.toString()
        )
    }

    private fun applyColorForPersonNumber(personNumber: String) {
        val context = binding.root.context

        // picks a palette color by person number, wrapping around; unparsable numbers get the first color
        val colorRes = try {
            // Person numbers start at 1, so "1" maps to index 0. With four colors, "6" gives 5 % 4
            // = 1, and "0" gives ((-1 % 4) + 4) % 4 = 3, the last color.
            val index = personNumber.toInt() - 1
            val colors = PersonColorPalette.colors
            colors[((index % colors.size) + colors.size) % colors.size]
        } catch (exception: NumberFormatException) {
            PersonColorPalette.colors[0]
        }
        val color = ContextCompat.getColor(context, colorRes)

        // A resolved color of 0 leaves the swatch's existing tint unchanged.
        if (color != ZERO)
            ViewCompat.setBackgroundTintList(binding.imageMemberColor, ColorStateList.valueOf(color))
    }

    private fun setNameLabel(nameLabel: String, parenthesisPrefix: String) {
        // An empty suffix, which bindMemberDetails passes, shows the bare first name. Otherwise
        // the name and the suffix are the resource's first and second format arguments.
        val label = if (parenthesisPrefix.isNotEmpty()) {
            resources.getString(
                R.string.common_parenthesis_suffix,
                nameLabel,
                parenthesisPrefix
            )
        } else {
            nameLabel
        }

        binding.textMemberLabel.text = label
    }
}
