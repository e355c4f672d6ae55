/*
 * Shows a title and five password rule rows, each an icon and a text, and marks each row as met or
 * broken. The constructor inflates the layout, builds the binding from views found by ID, and
 * reads the title and an InformerState from styleable attributes. It then shows the rows for that
 * state and gives every row a "not met" accessibility description. Callers then pass the current
 * broken rules to updateRules, which maps one or more PasswordRule values onto each row and swaps
 * its icon, color and content description.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.weltenia.medcopharmacy.R

import com.weltenia.medcopharmacy.R.styleable as StyleableAttrs
import app.modules.patient.databinding.PasswordRuleInformerBinding
import app.navigation3.PasswordValidator.PasswordRule
import app.ui.hide
import app.ui.show
import app.ui.text.getThemeAttrData as getColorFromAttr

/**
 * Custom Ui Component for the Password rule informer view.
 */
class PasswordRuleInformer @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    /**
     * Built by hand in init from the inflated views rather than inflated through the binding
     * class.
     */
    private val binding: PasswordRuleInformerBinding
    /**
     * Read once from the attributes in init; nothing else assigns it, so the set of rows shown is
     * fixed after construction.
     */
    private var informerState = InformerState.ENTER_PASSWORD

    /**
     * The attribute integer is used as an index into values(), so the declaration order is the
     * mapping: 0 is ENTER_PASSWORD, 1 is CONFIRM_PASSWORD, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    enum class InformerState {
        ENTER_PASSWORD,
        CONFIRM_PASSWORD
    }

    init {
        // attachToRoot is false and the view is added on the next line, so the inflated root
        // becomes this FrameLayout's single child.
        val view: View = LayoutInflater.from(context).inflate(R.layout.password_rule_informer_layout, this, false)

        addView(view)

        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // one of these IDs fails at construction.
        val imageRule1: ImageView = view.requireChild(R.id.imageRule1)
        val imageRule2: ImageView = view.requireChild(R.id.imageRule2)
        val imageRule3: ImageView = view.requireChild(R.id.imageRule3)
        val imageRule4: ImageView = view.requireChild(R.id.imageRule4)
        val imageRule5: ImageView = view.requireChild(R.id.imageRule5)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        val ruleInformerTitle: TextView = view.requireChild(R.id.ruleInformerTitle)
        val textRule1: TextView = view.requireChild(R.id.textRule1)
        val textRule2: TextView = view.requireChild(R.id.textRule2)
        val textRule3: TextView = view.requireChild(R.id.textRule3)
        val textRule4: TextView = view.requireChild(R.id.textRule4)
        val textRule5: TextView = view.requireChild(R.id.textRule5)

        // The same ConstraintLayout fills both the root parameter and the later layout parameter
        // of the binding constructor.
        binding = PasswordRuleInformerBinding(
            rootLayout,
            imageRule1,
            imageRule2,
            imageRule3,
            imageRule4,
            imageRule5,
            rootLayout,
            ruleInformerTitle,
            textRule1,
            textRule2,
            textRule3,
            textRule4,
            textRule5
        )

        // Attribute indices within the PasswordRuleInformer styleable
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.PasswordRuleInformer, 0, 0).apply {
            try {
                // Attribute index 1 is the title; a missing value gives an empty title.
                binding.ruleInformerTitle.text = getString(1) ?: ""
                // Attribute index 0 defaults to 0, which is ENTER_PASSWORD.
                informerState = InformerState.values()[getInt(0, 0)]
            } finally {
                // Runs even when reading the attributes throws, so the typed array is always
                // recycled before the exception leaves the constructor.
                recycle()
                // The visibility and descriptions are applied in the finally block, so they are
                // set up even if the state index was out of range.
                updateVisibility()
                resetRules()
            }
        }
    }

    /**
     * Finds a required child view, failing when the layout does not contain it.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Only the content descriptions change; the icons and colors stay as the layout sets them
     * until the first updateRules call.
     */
    private fun resetRules() {
        describeRule(binding.textRule1, false)
        describeRule(binding.textRule2, false)
        describeRule(binding.textRule3, false)
        describeRule(binding.textRule4, false)
        describeRule(binding.textRule5, false)
    }

    /**
     * Each row is updated from the list: a row is broken if any of its rules is present, otherwise
     * it is met. An empty list marks all five rows met, and duplicates change nothing. For
     * example, [NON_SEQUENCE_DIGIT] gives row 4 the x icon and passwordRuleColor, and rows 1, 2, 3
     * and 5 the check icon. Row 5 is updated even while it is not shown.
     */
    fun updateRules(listOfBrokenPasswordRules: List<PasswordRule>) {
        if (listOfBrokenPasswordRules.contains(PasswordRule.LENGTH_VIOLATION)) {
            binding.imageRule1.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_password_x_icon)
            )
            // The color is resolved from the theme attribute on every call, so it follows the
            // current theme.
            binding.textRule1.setTextColor(context.getColorFromAttr(R.attr.passwordRuleColor))
            describeRule(binding.textRule1, false)
        } else {
            binding.imageRule1.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_password_check_icon)
            )
            binding.textRule1.setTextColor(context.getColorFromAttr(R.attr.passwordRuleMatchColor))
            describeRule(binding.textRule1, true)
        }

        // The infix or on Boolean evaluates both contains calls; the result matches ||.
        if (listOfBrokenPasswordRules.contains(PasswordRule.CANNOT_CONTAIN_EMAIL) or
            listOfBrokenPasswordRules.contains(PasswordRule.CANNOT_CONTAIN_NAME_OR_USERNAME)
        ) {
            binding.imageRule2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_password_x_icon)
            )
            binding.textRule2.setTextColor(context.getColorFromAttr(R.attr.passwordRuleColor))
            describeRule(binding.textRule2, false)
        } else {
            binding.imageRule2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_password_check_icon)
            )
            binding.textRule2.setTextColor(context.getColorFromAttr(R.attr.passwordRuleMatchColor))
            describeRule(binding.textRule2, true)
        }

        if (listOfBrokenPasswordRules.contains(PasswordRule.NON_REPEATING) or
            listOfBrokenPasswordRules.contains(PasswordRule.NON_REPEATING_TWO_CHAR)
        ) {
            binding.imageRule3.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_password_x_icon
                )
            )
            binding.textRule3.setTextColor(context.getColorFromAttr(R.attr.passwordRuleColor))
            describeRule(binding.textRule3, false)
        } else {
            binding.imageRule3.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_password_check_icon
                )
            )
            binding.textRule3.setTextColor(context.getColorFromAttr(R.attr.passwordRuleMatchColor))
            describeRule(binding.textRule3, true)
        }

        if (listOfBrokenPasswordRules.contains(PasswordRule.NON_SEQUENCE_CHAR) or
            listOfBrokenPasswordRules.contains(PasswordRule.NON_SEQUENCE_DIGIT) or
            listOfBrokenPasswordRules.contains(PasswordRule.NON_REVERSE_SEQUENCE)
        ) {
            binding.imageRule4.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_password_x_icon
                )
            )
            binding.textRule4.setTextColor(context.getColorFromAttr(R.attr.passwordRuleColor))
            describeRule(binding.textRule4, false)
        } else {
            binding.imageRule4.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_password_check_icon
                )
            )
            binding.textRule4.setTextColor(context.getColorFromAttr(R.attr.passwordRuleMatchColor))
            describeRule(binding.textRule4, true)
        }

        if (listOfBrokenPasswordRules.contains(PasswordRule.CONFIRM_PASSWORD_NOT_MATCH)) {
            binding.imageRule5.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_password_x_icon
                )
            )
            binding.textRule5.setTextColor(context.getColorFromAttr(R.attr.passwordRuleColor))
            describeRule(binding.textRule5, false)
        } else {
            binding.imageRule5.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_password_check_icon
                )
            )
            binding.textRule5.setTextColor(context.getColorFromAttr(R.attr.passwordRuleMatchColor))
            describeRule(binding.textRule5, true)
        }
    }

    /**
     * Only the views named in each branch are changed. ENTER_PASSWORD leaves row 5 as it is, and
     * CONFIRM_PASSWORD leaves rows 1 to 4 as they are, so those rows keep their visibility from
     * the layout.
     */
    private fun updateVisibility() {
        when (informerState) {
            InformerState.ENTER_PASSWORD -> {
                binding.ruleInformerTitle.show()
                binding.imageRule1.show()
                binding.textRule1.show()
                binding.imageRule2.show()
                binding.textRule2.show()
                binding.imageRule3.show()
                binding.textRule3.show()
                binding.imageRule4.show()
                binding.textRule4.show()
            }

            InformerState.CONFIRM_PASSWORD -> {
                binding.ruleInformerTitle.hide()
                binding.imageRule5.show()
                binding.textRule5.show()
            }
        }
    }

    /**
     * The description embeds the row's text as it is at this moment, so it has to run after the
     * text is set. A later text change is not reflected until resetRules or updateRules runs
     * again.
     */
    private fun describeRule(ruleTextView: TextView, isRuleMet: Boolean) {
        if (isRuleMet) {
            ruleTextView.contentDescription = context.getString(
                R.string.registration_password_informer_accessibility_rule_met, ruleTextView.text
            )
        } else {
            ruleTextView.contentDescription = context.getString(
                R.string.registration_password_informer_accessibility_rule_not_met, ruleTextView.text
            )
        }
    }
}
