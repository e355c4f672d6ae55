/*
 * PresentableException for a presentable that is already shown, with a reusable static instance.
 */
package app.presentable;

public final class AlreadyShowingException extends PresentableException {
    public static final AlreadyShowingException instance = new AlreadyShowingException();

    public AlreadyShowingException() {
        super("Presentable is already being shown.", null);
    }
}
