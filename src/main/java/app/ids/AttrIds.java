/*
 * Holds one fixed int constant, resourceId, for other code to read.
 */
package app.ids;

public abstract class AttrIds {
    public static final int resourceId   = 2130968685;
}
