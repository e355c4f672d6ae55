package resources;

public abstract class ViewIds {
    /**
     * Constant ids inlined at compile time; callers must be rebuilt after changes.
     */
    public static final int iconView = com.weltenia.medcopharmacy.R.drawable.icon_error;
    public static final int titleView = 2131230985;
    public static final int subtitleView = 2131230986;
}
