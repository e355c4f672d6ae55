/*
 * Coroutine scope whose context joins the app's main scheduler with a SupervisorJob. A failing
 * child therefore does not cancel its siblings, while cancelling mScope cancels every coroutine
 * started in this scope.
 */
package app.coroutine;

import app.config2.AppSchedulers;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public class ScopedCoroutineOwner implements CoroutineScope {
    public final CompletableJob mScope = SupervisorKt.SupervisorJob(null);

    @Override
    public CoroutineContext getCoroutineContext() {
        // A new combined context is built on each call, but it always holds the same mScope job.
        return AppSchedulers.INSTANCE.getMainScheduler().plus(mScope);
    }
}
