/*
 * Attribute resource ids held as compile-time int constants, which the compiler inlines into every
 * class that reads them.
 */
package resources;

public abstract class AttrIds {
    public static final int attrPrimary = 2130969183;
    public static final int attrSecondary = 2130970026;
    public static final int attrTertiary = 2130970135;
}
