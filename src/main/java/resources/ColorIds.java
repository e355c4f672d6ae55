/*
 * Color resource ids held as compile-time int constants, so their values are inlined wherever they
 * are read.
 */
package resources;

public abstract class ColorIds {
    public static final int colorPrimary = 2131099762;
    public static final int colorSecondary = 2131100663;
}
