package app.extension;

// Extension error codes.
public enum ExtensionErrorCode {

    /**
     * If extension name is invalid.
     */
    InvalidExtensionName,

    /**
     * If extension name is a duplicate while registering.
     */
    DuplicateExtensionName,

    /**
     * Generic Extension initialisation failure.
     */
    ExtensionInitializationFailure,

    /**
     * Extension is not registered.
     */
    ExtensionNotRegistered,

    /**
     * None, not this constant, means that there was no error.
     */
    Unknown,

    /**
     * No error.
     */
    None;

    /**
     * Returns a new array in declaration order, so each index equals ordinal(). Keep it in step
     * with the constants.
     */
    public static ExtensionErrorCode[] allValues() {
        return new ExtensionErrorCode[] {
                InvalidExtensionName,
                DuplicateExtensionName,
                ExtensionInitializationFailure,
                ExtensionNotRegistered,
                Unknown,
                None
        };
    }
}
