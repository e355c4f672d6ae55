package app.analytics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class AmountParser {

    public AmountParser() {
    }

    /**
     * Takes the text after the first "=" (or the whole text if there is none), drops every
     * non-digit and parses the rest; returns Integer.MAX_VALUE if that is not a valid int.
     */
    public static final int parseDigitsAfterEquals(String param) {
        param = StringsKt.substringAfter(param, "=", param);
        final Integer intAmount = StringsKt.toIntOrNull(new Regex("\\D").replace(param, ""));
        // A failed parse returns the largest int, never zero.
        return intAmount != null ? intAmount.intValue() : Integer.MAX_VALUE;
    }

    public static final int parseAmount(String param) {
        // Delegates unchanged, so it gives the same result as parseDigitsAfterEquals for every
        // input.
        return parseDigitsAfterEquals(param);
    }
}
