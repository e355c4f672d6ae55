/*
 * DismissException for a presentable that is already dismissed, with a shared static instance
 * available for reuse.
 */
package app.presentable;

public final class AlreadyDismissedException extends DismissException {
    public static final AlreadyDismissedException instance = new AlreadyDismissedException();

    public AlreadyDismissedException() {
        super("Presentable is already dismissed.", null);
    }
}
