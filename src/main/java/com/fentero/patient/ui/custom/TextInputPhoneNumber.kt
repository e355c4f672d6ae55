/*
 * A phone-number edit text that shows a formatted number and reports only the bare digits to a
 * listener. Each text change passes through two watchers in order: an anonymous one that sends the
 * stripped digits to changeListener.onPhoneNumberChanged, then phoneWatcher, a CurrencyTextWatcher
 * bound to this view. Focus changes report the focus state and the stripped digits through
 * onPhoneNumberChangedWithFlag. The phoneNumber property reads back digits only, and its setter
 * writes the formatted number while phoneWatcher is detached.
 */
package com.fentero.patient.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import app.phone.PhoneNumberFormatter
import app.text.currency.CurrencyTextWatcher
import app.ui.setOnFocusChange
import com.google.android.material.textfield.TextInputEditText
import com.weltenia.medcopharmacy.R

class TextInputPhoneNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, styleAttr) {

    var phoneNumber: String?
        get() = PhoneNumberFormatter.stripNonDigits(this.text.toString())
        set(value) {
            // Detaching phoneWatcher keeps it from reacting to the already formatted text; the
            // anonymous watcher stays attached, so changeListener still hears about the new
            // number.
            removeTextChangedListener(phoneWatcher)
            this.setText(PhoneNumberFormatter.formatNumber(value))
            addTextChangedListener(phoneWatcher)
        }
    /**
     * Property initializers and init blocks run in declaration order, so phoneWatcher exists
     * before init registers it.
     */
    private val phoneWatcher = CurrencyTextWatcher(this)
    var changeListener: PhoneNumberChangeListener? = null

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        setLines(1)
        // Caps input at the length of phoneFormat, 14 characters, the length of a fully formatted
        // ten-digit number.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(phoneFormat.length))
        hint = context.getString(R.string.update_address_phone_number_hint)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Also fires for the setText in the phoneNumber setter, not only for typing.
            override fun afterTextChanged(s: Editable) {
                changeListener?.onPhoneNumberChanged(PhoneNumberFormatter.stripNonDigits(s.toString()))
            }
        })
        // Added after the notifying watcher, so it is called second on each change.
        addTextChangedListener(phoneWatcher)
        setOnFocusChange { hasFocus: Boolean, phone: String ->
            changeListener?.onPhoneNumberChangedWithFlag(
                hasFocus,
                PhoneNumberFormatter.stripNonDigits(phone)
            )
        }
    }

    /**
     * Listener interface to be used to notify listeners when the phone number entered changes.
     */
    interface PhoneNumberChangeListener {
        fun onPhoneNumberChanged(phoneNumber: String)
        /**
         * Called on both focus gain and loss, with the digits stripped the same way as in
         * onPhoneNumberChanged.
         */
        fun onPhoneNumberChangedWithFlag(focus: Boolean, phoneNumber: String)
    }

    companion object {
        private const val phoneFormat = "(###) ###-####"
    }
}
