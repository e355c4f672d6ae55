/*
 * PresentableException used when no activity can be attached to, with a shared static instance
 * available.
 */
package app.presentable;

public final class NoAttachableActivityException extends PresentableException {
    public static final NoAttachableActivityException instance = new NoAttachableActivityException();

    public NoAttachableActivityException() {
        super("No attachable activity available.", null);
    }
}
