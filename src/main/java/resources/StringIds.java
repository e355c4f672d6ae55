/*
 * String resource ids held as compile-time int constants, so their values are inlined wherever
 * they are read.
 */
package resources;

public abstract class StringIds {
    public static final int errorMessage = 2131952420;
    public static final int retryMessage = 2131952421;
}
