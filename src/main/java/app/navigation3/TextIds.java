/*
 * Holds one fixed int constant, textResId, for other code to read.
 */
package app.navigation3;

public abstract class TextIds {
    public static final int textResId      = 2131952024;

}
