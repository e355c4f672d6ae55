/*
 * Builds a BranchIoInitializer for dependency injection. get() pulls a ProfileObserverHub from the
 * first provider and a ScopedCoroutineOwner from the second, casts them, and passes them to the
 * constructor. It creates a new instance on every call.
 */
package app.analytics;

import androidx.annotation.NonNull;

import dagger.internal.Provider;

import app.profile2.ProfileObserverHub;

import app.coroutine.ScopedCoroutineOwner;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
    public final Provider first;

    public final Provider second;

    public PresenterFactory(Provider presenter, Provider hub) {
        this.first = presenter;
        this.second = hub;
    }

    @NonNull
    public static PresenterFactory create(@NonNull Provider presenter, @NonNull Provider hub) {
        return new PresenterFactory(presenter, hub);
    }

    @NonNull
    public static BranchIoInitializer newInstance(@NonNull ProfileObserverHub hub,
            @NonNull ScopedCoroutineOwner scopedCoroutineOwner) {
        return new BranchIoInitializer(hub, scopedCoroutineOwner);
    }

    @Override
    @NonNull
    public BranchIoInitializer get() {
        // The providers are raw types, so these casts are checked only at run time. Passing the
        // two providers to create in swapped order fails here with a ClassCastException.
        return newInstance((ProfileObserverHub) this.first.get(), (ScopedCoroutineOwner) this.second.get());
    }
}
