package app.navigation3;

import kotlin.coroutines.Continuation;

public interface Tracker {
    /** Suspending call; the result is delivered through the continuation. */
    Object track(String event, Continuation callback);
    /**
     * flush is not suspending and returns nothing.
     */
    void flush();
}
