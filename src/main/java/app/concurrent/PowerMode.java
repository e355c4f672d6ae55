package app.concurrent;

/**
 * Enum providing information about power mode preferences.
 */
public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED;

    /**
     * All power modes in an array.
     *
     * @return the power modes as an array
     */
    public static PowerMode[] all() {
        // Builds a new array on every call, so callers may change it freely.
        return new PowerMode[]{LOW_POWER, HIGH_SPEED};
    }
}
