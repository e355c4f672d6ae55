/*
 * HideException for a presentable that is already hidden, with a shared static instance available
 * for reuse.
 */
package app.presentable;

public final class AlreadyHiddenException extends HideException {
    public static final AlreadyHiddenException instance = new AlreadyHiddenException();

    public AlreadyHiddenException() {
        super("Presentable is already hidden.", null);
    }
}
