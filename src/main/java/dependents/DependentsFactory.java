/*
 * Supplies DependentsViewModel instances from two providers stored at construction. get() reads
 * each provider once per call, casts the values and passes them to newInstance, so every call
 * makes a new view model.
 */
package dependents;

import app.analytics.EsiAnalyticsTracker;
import app.idcard.IdCardRepository;
import sybetro.dependents.DependentsViewModel;

/**
 * Builds DependentsViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DependentsFactory implements dagger.internal.Factory {
    /**
     * Must yield an EsiAnalyticsTracker, the first constructor argument; the raw type leaves that
     * check to the cast in get().
     */
    public final dagger.internal.Provider analyticsTrackerProvider;
    public final dagger.internal.Provider idCardRepositoryProvider;

    public DependentsFactory(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.idCardRepositoryProvider = idCardRepositoryProvider;
    }

    public static DependentsFactory create(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        return new DependentsFactory(analyticsTrackerProvider, idCardRepositoryProvider);
    }

    /**
     * Takes ready values, so a view model can be built without any providers.
     */
    public static DependentsViewModel newInstance(EsiAnalyticsTracker analyticsTracker, IdCardRepository idCardRepository) {
        return new DependentsViewModel(analyticsTracker, idCardRepository);
    }

    @Override
    public DependentsViewModel get() {
        return newInstance((EsiAnalyticsTracker) this.analyticsTrackerProvider.get(), (IdCardRepository) this.idCardRepositoryProvider.get());
    }
}
