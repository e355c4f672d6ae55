/*
 * Makes a new PrideVanCaseDetailsViewModel each time get() is called, from an analytics tracker
 * and a prior authorization repository. The class is typed for its product, but the two providers
 * it stores are raw, so get() casts their results. create and the constructor do the same thing.
 * newInstance skips the providers when the caller already has both values.
 */
package casedetails;

import app.analytics.EsiAnalyticsTracker;
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationRepository;
import pridevan.casedetails.PrideVanCaseDetailsViewModel;

/**
 * Builds PrideVanCaseDetailsViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance (the view-model map of the component holds this factory).
 */
public final class CaseDetailsViewModelFactory implements dagger.internal.Factory<PrideVanCaseDetailsViewModel> {
    /**
     * Stored as given and read on every get(); they are not checked for null here.
     */
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider priorAuthorizationRepositoryProvider;

    public CaseDetailsViewModelFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider priorAuthorizationRepositoryProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.priorAuthorizationRepositoryProvider = priorAuthorizationRepositoryProvider;
    }

    public static CaseDetailsViewModelFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider priorAuthorizationRepositoryProvider) {
        return new CaseDetailsViewModelFactory(esiAnalyticsTrackerProvider, priorAuthorizationRepositoryProvider);
    }

    /**
     * Builds the view model directly from both arguments, with no caching.
     */
    public static PrideVanCaseDetailsViewModel newInstance(EsiAnalyticsTracker esiAnalyticsTracker, PriorAuthorizationRepository priorAuthorizationRepository) {
        return new PrideVanCaseDetailsViewModel(esiAnalyticsTracker, priorAuthorizationRepository);
    }

    @Override
    public PrideVanCaseDetailsViewModel get() {
        // Each call makes a fresh instance. A provider that returns the wrong type fails here with
        // ClassCastException.
        return newInstance((EsiAnalyticsTracker) esiAnalyticsTrackerProvider.get(), (PriorAuthorizationRepository) priorAuthorizationRepositoryProvider.get());
    }
}
