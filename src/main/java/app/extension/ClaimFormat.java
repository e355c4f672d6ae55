package app.extension;

// Data format: standard or XDM.
public enum ClaimFormat {
    STANDARD,
    XDM;


    /**
     * Returns a new array in declaration order each call. Constants added to the enum must be
     * added here too.
     */
    public static ClaimFormat[] allValues() {
        return new ClaimFormat[] {
                STANDARD,
                XDM
        };
    }
}
