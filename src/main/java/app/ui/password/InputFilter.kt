package app.ui.password

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Applies a transformation to a TextFieldValue in response to a new edit operation by the client.
 */
interface InputFilter {
    /**
     * This function is called when the text changes. It returns the value to keep: [newValue],
     * a changed copy of it, or [previousValue] to undo the change.
     *
     * @param newValue Entered by the user.
     * @param previousValue Current text contents.
     */
    fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue

    /**
     * Does nothing, no operation
     */
    object NoneFilter : InputFilter {
        /**
         * This is the default filter of StaticLabelTextField, and it accepts every edit as
         * entered.
         */
        override fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue {
            return newValue
        }

        /**
         * Every instance equals every other, which matches the constant hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoneFilter) return false
            return true
        }

        override fun hashCode(): Int = -941137129

        override fun toString(): String = "None"
    }
}
