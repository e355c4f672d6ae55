/*
 * DismissException used when there is no activity to detach from, with a shared static instance
 * available.
 */
package app.presentable;

public final class NoActivityToDetachException extends DismissException {
    public static final NoActivityToDetachException instance = new NoActivityToDetachException();

    public NoActivityToDetachException() {
        super("No activity available to detach from.", null);
    }
}
