/*
 * Dagger factory whose get builds a new ScopedCoroutineOwner on each call, so each injection
 * receives its own scope and job. The factory itself is one instance, created when the holder
 * class is first loaded.
 */
package app.coroutine;

import dagger.internal.Factory;

public final class ScopedProvider implements Factory {

    public static ScopedProvider getInstance() {
        return ScopedProviderHolder.instance;
    }

    public static ScopedCoroutineOwner create() {
        return new ScopedCoroutineOwner();
    }

    @Override
    public ScopedCoroutineOwner get() {
        return create();
    }

    public abstract static class ScopedProviderHolder {
        public static final ScopedProvider instance = new ScopedProvider();
    }
}
