package com.fentero.patient.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import app.ui.text.isNotInteger
import androidx.appcompat.widget.AppCompatEditText
import pricing.CurrencyFormatter
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Edit text for formatting price inputs in US currency format.
 * Provides real-time formatting of currency input as user types.
 */
class TextInputPrice(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    companion object {
        val decimalSeparator = '.'
        val dollarRegex = "\\$".toRegex()
        val decimalRegex = "\\.".toRegex()

        private fun toBigDecimal(str: String): BigDecimal {
            return BigDecimal(normalizeString(str))
        }


        /**
         * Keeps digits and "." only, e.g. "$1,234.50" becomes "1234.50".
         */
        fun normalizeAmount(value: CharSequence): CharSequence {
            val result = StringBuilder()
            for (i in 0 until value.length) {
                val char = value[i]
                if (char.isDigit() || char == decimalSeparator) {
                    result.append(char)
                }
            }

            // Input with no digits, such as "" or ".", becomes "0" so BigDecimal parsing does not
            // throw.
            if (result.isEmpty() || "[^\\d]".toRegex().replace(result, "").isEmpty()) {
                // Empty input or only decimal separator, fall back to zero
                result.clear()
                result.append("0")
            }
            return result
        }

        fun normalizeString(value: String): String {
            return normalizeAmount(value).toString()
        }

        private fun sanitizeInput(value: CharSequence): String {
            // Counts only digits, so "$", commas and the separator do not affect length
            // comparisons.
            return value.filter { it.isDigit() }.toString()
        }

    }
    /** US locale currency formatter instance */
    private val formatter = CurrencyFormatter(resources, Locale.US)
    /** Flag to prevent recursive updates while modifying text */
    private val updating = AtomicBoolean(false)
    /** Store previous text to aid in cursor positioning */
    private var previousText = ""
    /** Store the previous last selection end */
    private var lastSelectionEnd = 0
    /** Listener given by implementing component for price change updates */
    var listener: PriceChangeListener? = null

    init {
        setLines(1)
        // Only allow decimal numerical input
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        /**
         * Implement the core TextWatcher functionality.
         */
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Only user edits record previousText and the selection; programmatic updates
                // under the flag do not.
                if (!updating.get()) {
                    previousText = s.toString()
                    lastSelectionEnd = selectionEnd
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable) {
                if (!updating.get()) {
                    // The flag makes the nested watcher calls caused by setText skip their work,
                    // so previousText keeps the text from before the user's edit.
                    updating.set(true)
                    setText(formatText(s))
                    setSelection(computeCursorPosition(s.toString()))
                    updating.set(false)
                    // Sent after the flag is cleared, parsed from the formatted text once
                    // normalizeString removes "$" and commas.
                    listener?.onPriceChanged(toBigDecimal(text.toString()))
                }
            }
        })
    }

    /**
     * Determines the appropriate cursor position based on user input
     * @param newText The current text after user input
     * @return The appropriate cursor position index
     */
    private fun computeCursorPosition(newText: String): Int {
        val diff =
            sanitizeInput(newText).length - sanitizeInput(previousText).length
        val currentText = text.toString()

        var newSelection =
            when {
                // The first character typed into an empty field puts the cursor at the end, unless
                // it is only ".".
                previousText.isEmpty() && currentText.isNotEmpty() && newText != decimalSeparator.toString() -> currentText.length

                lastSelectionEnd == 0 && previousText.isNotEmpty() && diff > 0 -> lastSelectionEnd + 2

                // A change of more than one digit, as from a paste, puts the cursor at the end.
                diff > 1 || diff < -1 -> currentText.length

                !previousText.contains(decimalSeparator) && currentText.contains(decimalSeparator) -> currentText.length - 2

                else -> lastSelectionEnd + diff
            }

        // Out-of-range positions go to the end, so setSelection never gets an invalid index.
        if (newSelection >= currentText.length || newSelection < 0) {
            // Excess cursor shift is occurring, just put the cursor at the end of the text
            newSelection = currentText.length
        }

        return newSelection
    }

    /**
     * Formats the monetary input text as the user types
     * @param s The editable text to be formatted
     * @return The formatted currency string
     */
    private fun formatText(s: Editable): String {
        return when {
            isEmptyInput(s) -> ""
            isAddingDecimal(s) ->
                formatter.format(toBigDecimal("${s.replace(decimalRegex, "")}."))

            isDecimalDeleted(s) ->
                formatter.format(toBigDecimal(s.insert(s.length-2, decimalSeparator.toString()).toString()))

            isDecimalDeletedWithDigits(s) ->
                with(formatter.format(toBigDecimal(s.subSequence(0, s.length-2).toString()))) {
                    // Drops the last three characters of the formatted string, so input without a
                    // separator shows no cents part.
                    substring(0, length-3)
                }

            isWholeNumberInput(s) ->
                with(formatter.format(toBigDecimal(s.toString()))){
                    substring(0, length - 3)
                }

            isTrailingDecimal(s) ->
                formatter.format(toBigDecimal(s.subSequence(0, s.length-1).toString()))

            else -> formatter.format(toBigDecimal(s.toString()))
        }.run {
            // A result longer than 12 characters is rejected and the previous text is restored.
            return if (length <= 12) this else previousText
        }
    }

    /** Returns true if input is empty apart from dollar signs */
    fun isEmptyInput(s: Editable) =
        s.replace(dollarRegex, "").isEmpty()

    /** Returns true if input needs to add just a decimal */
    fun isAddingDecimal(s: Editable) =
        !previousText.contains(decimalSeparator) && s.contains(decimalSeparator) &&
                s.replace(decimalRegex, "") == previousText


    /** Returns true if user deleted the decimal separator only */
    fun isDecimalDeleted(s: Editable): Boolean =
        !s.contains(decimalSeparator) &&
                previousText.contains(decimalSeparator) &&
                toBigDecimal(previousText).isNotInteger() &&
                sanitizeInput(s).length > 2

    /** Returns true if user deleted only the decimal separator but still has cents */
    fun isDecimalDeletedWithDigits(s: Editable) =
        previousText.contains(decimalSeparator) &&
                !s.contains(decimalSeparator) &&
                sanitizeInput(s).length > 2

    /** Returns true if the input doesn't have a decimal separator */
    fun isWholeNumberInput(s: Editable) =
        !s.contains(decimalSeparator) && !previousText.contains(decimalSeparator)

    /** Returns true if the input is of the form X. */
    fun isTrailingDecimal(s: Editable) = s.contains(decimalSeparator) &&
            s.subSequence(0, s.length-1).toString() == previousText

    fun setPriceChangeListener(listener: PriceChangeListener?) {
        this.listener = listener
    }

    fun setPrice(price: BigDecimal) {
        // Formatting runs under the flag, so the watcher skips it: no listener call is made and
        // previousText is not updated.
        updating.set(true)
        val editable = Editable.Factory.getInstance().newEditable(price.toPlainString())
        setText(formatText(editable))
        updating.set(false)
    }

    interface PriceChangeListener {
        fun onPriceChanged(price: BigDecimal)
    }
}
