package app.value;

import android.content.res.Configuration;

import kotlin.ranges.IntRange;

public abstract class ValueHelper implements ValueProvider {

    /**
     * Helper function to convert an orientation to a string.
     *
     * @param orientation  Constant for screen orientation.
     * @return The name of the orientation, or null if it is unknown.
     */
    public final String orientationName(int orientation) {
        switch(orientation) {
            case Configuration.ORIENTATION_PORTRAIT:  return "portrait";
            case Configuration.ORIENTATION_LANDSCAPE: return "landscape";
            // Any value other than these two constants gives null.
            default:                                  return null;
        }
    }

    /**
     * Helper function to only allow 0-100% values.
     *
     * @param percentage Value that should be in range 0-100
     * @return Null for invalid input.
     */
    public final Integer validatePercentage(Integer percentage) {

        // Both bounds are inclusive, so 0 and 100 pass and 101 gives null.
        IntRange range = new IntRange(0, 100);

        if (percentage == null || !range.contains(percentage))
            return null;
        else
            return percentage;
    }

    /**
     * Simple helper to reject negative values.
     *
     * @param value Any integer value>=0
     * @return Null for invalid input.
     */
    public final Integer toNonNegative(int value) {

        // Zero is accepted and boxed; only a negative value gives null.
        return value >= 0 ? value : null;
    }
}
