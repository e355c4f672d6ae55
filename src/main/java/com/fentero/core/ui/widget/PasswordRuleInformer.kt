/*
 * Shows up to five password-rule rows, each an icon and a text, and marks each row as met or
 * broken from a list of broken rules. Layout attributes set the title and a mode. The mode decides
 * which rows are visible: the general rules when entering a password, or the single match row when
 * confirming it. Callers pass validator output to applyBrokenRules, which repaints the icon, tint,
 * text color and accessibility description of every row, whether visible or not. Changing mode
 * afterwards needs a call to updateVisibility to take effect.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat
import app.navigation3.PasswordValidator.PasswordRule as Rule
import androidx.core.content.ContextCompat.getColor
import com.weltenia.medcopharmacy.R.color as Colors
import com.weltenia.medcopharmacy.R.drawable as Drawables
import com.weltenia.medcopharmacy.R.string as Strings
import com.weltenia.medcopharmacy.R.styleable as Styleables
import app.modules.patient.databinding.PasswordRuleInformerBinding
import app.ui.hide
import app.ui.show

class PasswordRuleInformer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * The mode is stored in the passwordMode attribute as its ordinal, so the order of these
     * constants must match the integers the attribute uses.
     */
    enum class PasswordMode {
        ENTER_PASSWORD,
        CONFIRM_PASSWORD
    }

    /**
     * Inflated with attachToParent true, so the rows become children of this FrameLayout before
     * the init block below reads attributes and touches them.
     */
    val binding = PasswordRuleInformerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting this later does not refresh the rows by itself; call updateVisibility afterwards.
     */
    var mode = PasswordMode.ENTER_PASSWORD // by default

    init {
        // Default style attribute and default style resource are both 0, so values come only from
        // the XML attributes and the theme.
        val attributes = context.theme.obtainStyledAttributes(attributeSet, Styleables.PasswordRuleInformer, 0, 0)
        try {
            val ruleInformerTitleString = attributes.getString(Styleables.PasswordRuleInformer_ruleInformerTitle)
            // A missing title attribute leaves the title empty rather than null.
            binding.ruleInformerTitle.text = ruleInformerTitleString ?: ""

            // The integer is used directly as an index into values(): 0 is ENTER_PASSWORD, 1 is
            // CONFIRM_PASSWORD, and any other value makes the lookup throw.
            val passwordMode = attributes.getInt(Styleables.PasswordRuleInformer_passwordMode, PasswordMode.ENTER_PASSWORD.ordinal)
            mode = PasswordMode.values()[passwordMode]

        } finally {
            // The finally block recycles the TypedArray and still applies the mode and the initial
            // descriptions if reading an attribute throws, in which case mode keeps its
            // ENTER_PASSWORD default.
            attributes.recycle()
            updateVisibility()
            // Descriptions are built from whatever text the rows hold at this point.
            resetRuleDescriptions()
        }
    }

    /**
     * Marks every row as unsatisfied for accessibility only; icons, tints and text colors stay as
     * they are until applyBrokenRules runs.
     */
    fun resetRuleDescriptions() {
        setRuleDescription(binding.textRule1, satisfied = false)
        setRuleDescription(binding.textRule2, satisfied = false)
        setRuleDescription(binding.textRule3, satisfied = false)
        setRuleDescription(binding.textRule4, satisfied = false)
        setRuleDescription(binding.textRule5, satisfied = false)
    }

    /**
     * Builds the spoken description by inserting the row's current text into the satisfied or
     * unsatisfied string resource, so if a row's text changes, its description is stale until this
     * is called again.
     */
    fun setRuleDescription(textView: TextView, satisfied: Boolean) {
        if (satisfied) {
            textView.contentDescription = context.getString(Strings.satisfied_rule_description, textView.text)
        } else {
            textView.contentDescription = context.getString(Strings.unsatisfied_rule_description, textView.text)
        }
    }

    /**
     * Each of the five rows is judged on its own: it shows the mask icon and unsatisfied color if
     * any rule grouped under it is in the list, and otherwise the check icon and satisfied color.
     * An empty list marks all five rows satisfied, and rules not named here change nothing. For
     * example, [CannotContainEmail] turns only row 2 unsatisfied while rows 1, 3, 4 and 5 show
     * checks. Hidden rows are repainted too.
     */
    fun applyBrokenRules(listOfBrokenPasswordRules: List<Rule>) {
        if (listOfBrokenPasswordRules.contains(Rule.LengthViolation)) {
            ImageViewCompat.setImageTintList(binding.imageRule1, ColorStateList.valueOf(getColor(context, Colors.unsatisfied)))
            binding.imageRule1.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.mask))
            binding.textRule1.setTextColor(getColor(context, Colors.unsatisfied))
            setRuleDescription(binding.textRule1, satisfied = false)
        } else {
            ImageViewCompat.setImageTintList(binding.imageRule1, ColorStateList.valueOf(getColor(context, Colors.satisfied)))
            binding.imageRule1.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.check))
            binding.textRule1.setTextColor(getColor(context, Colors.satisfied))
            setRuleDescription(binding.textRule1, satisfied = true)
        }
        // Row 2 covers both the email rule and the name-or-username rule; either one breaks it.
        if (listOfBrokenPasswordRules.contains(Rule.CannotContainEmail) ||
            listOfBrokenPasswordRules.contains(Rule.CannotContainNameOrUsername)
        ) {
            ImageViewCompat.setImageTintList(binding.imageRule2, ColorStateList.valueOf(getColor(context, Colors.unsatisfied)))
            binding.imageRule2.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.mask))
            binding.textRule2.setTextColor(getColor(context, Colors.unsatisfied))
            setRuleDescription(binding.textRule2, satisfied = false)
        } else {
            ImageViewCompat.setImageTintList(binding.imageRule2, ColorStateList.valueOf(getColor(context, Colors.satisfied)))
            binding.imageRule2.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.check))
            binding.textRule2.setTextColor(getColor(context, Colors.satisfied))
            setRuleDescription(binding.textRule2, satisfied = true)
        }
        // Row 3 groups the two repetition rules.
        if (listOfBrokenPasswordRules.contains(Rule.NonRepeating) ||
            listOfBrokenPasswordRules.contains(Rule.NonRepeatingTwoChar)
        ) {
            ImageViewCompat.setImageTintList(binding.imageRule3, ColorStateList.valueOf(getColor(context, Colors.unsatisfied)))
            binding.imageRule3.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.mask))
            binding.textRule3.setTextColor(getColor(context, Colors.unsatisfied))
            setRuleDescription(binding.textRule3, satisfied = false)
        } else {
            ImageViewCompat.setImageTintList(binding.imageRule3, ColorStateList.valueOf(getColor(context, Colors.satisfied)))
            binding.imageRule3.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.check))
            binding.textRule3.setTextColor(getColor(context, Colors.satisfied))
            setRuleDescription(binding.textRule3, satisfied = true)
        }
        // Row 4 fails on a character sequence, a digit sequence or a reverse sequence.
        if (listOfBrokenPasswordRules.contains(Rule.NonSequenceChar) ||
            listOfBrokenPasswordRules.contains(Rule.NonSequenceDigit) ||
            listOfBrokenPasswordRules.contains(Rule.NonReverseSequence)
        ) {
            ImageViewCompat.setImageTintList(binding.imageRule4, ColorStateList.valueOf(getColor(context, Colors.unsatisfied)))
            binding.imageRule4.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.mask))
            binding.textRule4.setTextColor(getColor(context, Colors.unsatisfied))
            setRuleDescription(binding.textRule4, satisfied = false)
        } else {
            ImageViewCompat.setImageTintList(binding.imageRule4, ColorStateList.valueOf(getColor(context, Colors.satisfied)))
            binding.imageRule4.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.check))
            binding.textRule4.setTextColor(getColor(context, Colors.satisfied))
            setRuleDescription(binding.textRule4, satisfied = true)
        }
        // Row 5 is the only row shown in CONFIRM_PASSWORD mode and reflects only the match check.
        if (listOfBrokenPasswordRules.contains(Rule.ConfirmPasswordNotMatch)) {
            ImageViewCompat.setImageTintList(binding.imageRule5, ColorStateList.valueOf(getColor(context, Colors.unsatisfied)))
            binding.imageRule5.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.mask))
            binding.textRule5.setTextColor(getColor(context, Colors.unsatisfied))
            setRuleDescription(binding.textRule5, satisfied = false)
        } else {
            ImageViewCompat.setImageTintList(binding.imageRule5, ColorStateList.valueOf(getColor(context, Colors.satisfied)))
            binding.imageRule5.setImageDrawable(AppCompatResources.getDrawable(context, Drawables.check))
            binding.textRule5.setTextColor(getColor(context, Colors.satisfied))
            setRuleDescription(binding.textRule5, satisfied = true)
        }
    }

    /**
     * Shows the rows the current mode lists and hides the rows of the other mode.
     */
    fun updateVisibility() {
        with(binding) {
            when (mode) {
                PasswordMode.ENTER_PASSWORD -> {
                    ruleInformerTitle.show()
                    imageRule1.show()
                    textRule1.show()
                    imageRule2.show()
                    textRule2.show()
                    imageRule3.show()
                    textRule3.show()
                    imageRule4.show()
                    textRule4.show()
                    // Row 5 belongs to confirm mode, so entry mode hides it.
                    imageRule5.hide()
                    textRule5.hide()
                }
                PasswordMode.CONFIRM_PASSWORD -> {
                    // Confirm mode hides the title as well, leaving the match row alone.
                    ruleInformerTitle.hide()
                    imageRule1.hide()
                    textRule1.hide()
                    imageRule2.hide()
                    textRule2.hide()
                    imageRule3.hide()
                    textRule3.hide()
                    imageRule4.hide()
                    textRule4.hide()
                    imageRule5.show()
                    textRule5.show()
                }
            }
        }
    }
}
