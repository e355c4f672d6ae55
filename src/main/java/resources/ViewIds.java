/*
 * View resource ids held as compile-time int constants, so their values are inlined wherever they
 * are read.
 */
package resources;

public abstract class ViewIds {
    public static final int iconView = 2131230948;
    public static final int titleView = 2131230985;
    public static final int subtitleView = 2131230986;
}
