package app.analytics;

import androidx.annotation.NonNull;

import aq.h_2;

import app.profile2.ProfileObserverHub;

import app.coroutine.ScopedCoroutineOwner;

import aq.d_2;

/**
 * get() casts the value of first to ProfileObserverHub and the value of second to
 * ScopedCoroutineOwner. The providers must be passed in that order, whatever the constructor
 * parameters are called, or get() throws ClassCastException.
 */
public final class PresenterFactory implements d_2 {
    public final h_2 first;

    public final h_2 second;

    public PresenterFactory(h_2 presenter, h_2 hub) {
        this.first = presenter;
        this.second = hub;
    }

    @NonNull
    public static PresenterFactory create(@NonNull h_2 presenter, @NonNull h_2 hub) {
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
        return newInstance((ProfileObserverHub) this.first.get(), (ScopedCoroutineOwner) this.second.get());
    }
}
