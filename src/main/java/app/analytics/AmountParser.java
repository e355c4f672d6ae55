package app.analytics;

import au.b0_2;
import au.f0_2;
import au.o_2;

public abstract class AmountParser {

    public AmountParser() {
    }

    /**
     * Takes the text after the first "=" (or the whole text if there is none), drops every
     * non-digit and parses the rest; returns Integer.MAX_VALUE if that is not a valid int.
     */
    public static final int parseDigitsAfterEquals(String param) {
        param = f0_2.p1(param, "=", null, 2, null);
        final Integer intAmount = b0_2.v(new o_2("\\D").m(param, ""));
        // 0x7fffffff is Integer.MAX_VALUE, so a failed parse returns the largest int, never zero.
        return intAmount != null ? intAmount.intValue() : 0x7fffffff;
    }

    public static final int parseAmount(String param) {
        // Delegates unchanged, so it gives the same result as parseDigitsAfterEquals for every
        // input.
        return parseDigitsAfterEquals(param);
    }
}
