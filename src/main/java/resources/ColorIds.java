package resources;

public abstract class ColorIds {
    /**
     * Compile-time constants, copied into callers; edits require recompiling every user.
     */
    public static final int colorPrimary = com.weltenia.medcopharmacy.R.color.colorPrimary;
    public static final int colorSecondary = com.weltenia.medcopharmacy.R.color.colorSecondary;
}
