/*
 * Style resource ids held as compile-time int constants, so their values are inlined wherever they
 * are read.
 */
package resources;

public abstract class StyleIds {
    public static final int buttonStyle = 2132017645;
    public static final int dialogStyle = 2132017643;
}
