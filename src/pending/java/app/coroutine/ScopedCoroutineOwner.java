package app.coroutine;

import app.config2.AppSchedulers;

import du.a0_2;
import du.e2_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public class ScopedCoroutineOwner implements CoroutineScope {
    public final a0_2 mScope = e2_2.b(null, 1, null);

    @Override
    public CoroutineContext getCoroutineContext() {
        // Builds a new context on each call, always combined with this instance's mScope.
        return AppSchedulers.INSTANCE.getIoScheduler().plus(mScope);
    }
}
