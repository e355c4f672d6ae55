package coroutine;

import app.coroutine.ScopedCoroutineOwner;

/**
 * Builds ScopedCoroutineOwner through its constructor, as Dagger's constructor factories do: each get() makes a
 * new instance.
 */
public final class ScopedCoroutineOwnerFactory implements dagger.internal.Factory {

    public static ScopedCoroutineOwnerFactory create() {
        return new ScopedCoroutineOwnerFactory();
    }

    public static ScopedCoroutineOwner newInstance() {
        return new ScopedCoroutineOwner();
    }

    @Override
    public ScopedCoroutineOwner get() {
        return newInstance();
    }
}
