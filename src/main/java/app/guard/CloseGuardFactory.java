package app.guard;

import android.util.CloseGuard;

/**
 * Creates {@link CloseGuard} instances.
 */
public abstract class CloseGuardFactory {

    /**
     * Returns a new instance of {@link CloseGuard}.
     *
     * @return A new instance of {@link CloseGuard}.
     */
    public static CloseGuard createCloseGuard() {
        // Every call returns a separate new instance; none is shared.
        return new CloseGuard();
    }
}
