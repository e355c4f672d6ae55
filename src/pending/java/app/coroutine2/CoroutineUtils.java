/*
 * Each method passes its arguments through unchanged, and the Object-returning ones return the
 * delegate's value, so null handling, threading and suspension are left entirely to SuspendRunner
 * and DispatchHelper.
 */
package app.coroutine2;

import functions.Block;

import coroutines.Continuation;

import java.util.Set;

// Static entry points that forward to SuspendRunner and DispatchHelper.
public abstract class CoroutineUtils {

    public static final Object runSuspend(
            AppNavigator appNavigator,
            Block block,
            Continuation continuation
    ) {
        return SuspendRunner.runSuspend(appNavigator, block, continuation);
    }

    public static final void dispatchFirst(
            AppNavigator appNavigator,
            Dispatcher bootstrapDispatcher
    ) {
        DispatchHelper.dispatchFirst(appNavigator, bootstrapDispatcher);
    }

    /**
     * Argument order is kept, so DispatchHelper.copyInto decides which set is read and which is
     * written.
     */
    public static final void copyInto(Set firstSet, Set secondSet) {
        DispatchHelper.copyInto(firstSet, secondSet);
    }

    public static final void dispatchSecond(
            AppNavigator appNavigator,
            Dispatcher audioThreadDispatcher
    ) {
        DispatchHelper.dispatchSecond(appNavigator, audioThreadDispatcher);
    }

    /**
     * Goes to runSuspendAlt, not runSuspend; the two are separate delegate methods with the same
     * parameters.
     */
    public static final Object runSuspendAlt(
            AppNavigator appNavigator,
            Block block,
            Continuation continuation
    ) {
        return SuspendRunner.runSuspendAlt(appNavigator, block, continuation);
    }
}
