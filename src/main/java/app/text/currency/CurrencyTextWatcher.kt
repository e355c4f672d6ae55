/*
 * Reformats an EditText's contents after each change with PhoneNumberFormatter and keeps the
 * cursor in place. beforeTextChanged counts the digits after the edited range, and
 * afterTextChanged uses findDigitIndex with that count to set the selection.
 */
package app.text.currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.phone.PhoneNumberFormatter
import java.util.concurrent.atomic.AtomicBoolean

class CurrencyTextWatcher(private val editText: EditText) : TextWatcher {

    private val isUpdating = AtomicBoolean(false)
    private var previousDigitCount = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val afterChange = s.toString().substring(start + count, s.toString().length)
        previousDigitCount = PhoneNumberFormatter.stripNonDigits(afterChange).length
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable) {
        // s.replace triggers this watcher again, and the flag makes that nested call return
        // without doing anything.
        if (!isUpdating.get()) {
            isUpdating.set(true)
            val formatted = PhoneNumberFormatter.formatNumber(s.toString())
            val selectionIndex = PhoneNumberFormatter.findDigitIndex(formatted, previousDigitCount)
            s.replace(0, s.length, formatted)
            editText.setSelection(selectionIndex)
            isUpdating.set(false)
        }
    }
}
