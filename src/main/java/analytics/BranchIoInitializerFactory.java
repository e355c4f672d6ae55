/*
 * Hands out BranchIoInitializer instances. create wraps a ProfileObserverHub provider and a
 * ScopedCoroutineOwner provider; get pulls one value from each and passes them to newInstance,
 * which calls the constructor in that order.
 */
package analytics;

import app.analytics.BranchIoInitializer;
import app.coroutine.ScopedCoroutineOwner;
import app.profile2.ProfileObserverHub;

/**
 * Builds BranchIoInitializer through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class BranchIoInitializerFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider profileObservableProvider;
    public final dagger.internal.Provider appCoroutineScopeProvider;

    /**
     * Neither provider is null-checked, so a missing one only fails, with a NullPointerException,
     * when get runs.
     */
    public BranchIoInitializerFactory(dagger.internal.Provider profileObservableProvider, dagger.internal.Provider appCoroutineScopeProvider) {
        this.profileObservableProvider = profileObservableProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    }

    public static BranchIoInitializerFactory create(dagger.internal.Provider profileObservableProvider, dagger.internal.Provider appCoroutineScopeProvider) {
        return new BranchIoInitializerFactory(profileObservableProvider, appCoroutineScopeProvider);
    }

    public static BranchIoInitializer newInstance(ProfileObserverHub profileObservable, ScopedCoroutineOwner appCoroutineScope) {
        return new BranchIoInitializer(profileObservable, appCoroutineScope);
    }

    @Override
    public BranchIoInitializer get() {
        // The raw providers return Object, so each value is cast, and a provider of the wrong type
        // throws ClassCastException here rather than at create.
        return newInstance((ProfileObserverHub) this.profileObservableProvider.get(), (ScopedCoroutineOwner) this.appCoroutineScopeProvider.get());
    }
}
