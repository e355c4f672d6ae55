/*
 * Holds two fixed int constants, a primary one and a secondary one.
 */
package app.navigation3;

public abstract class LayoutIds {
    public static final int secondaryResId  = 2130969999;
    public static final int primaryResId    = 2130970026;

}
