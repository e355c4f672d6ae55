/*
 * PresentableException with the bare message Conflict, plus a shared instance.
 */
package app.presentable;

public final class ConflictException extends PresentableException {
    public static final ConflictException instance = new ConflictException();

    public ConflictException() {
        super("Conflict", null);
    }
}
