/*
 * Creates a new PriorAuthorizationViewModel on each get() from three providers: the analytics
 * tracker, the profile repository and the prior authorization repository. The constructor and
 * create() only keep the providers; newInstance() takes finished dependencies, so a caller holding
 * them can build the view model without providers. No instance is cached, so every get() call
 * returns a distinct view model and asks each provider afresh.
 */
package pridevan;

import app.analytics.EsiAnalyticsTracker;
import app.profile2.ProfileRepository;
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationRepository;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationViewModel;

/**
 * Builds PriorAuthorizationViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class PrideVanDetailsViewModelFactory implements dagger.internal.Factory<PriorAuthorizationViewModel> {
    /**
     * Raw Provider fields hand back Object, which get() casts to the constructor's parameter
     * types.
     */
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider profileRepositoryProvider;
    public final dagger.internal.Provider priorAuthorizationRepositoryProvider;

    public PrideVanDetailsViewModelFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider priorAuthorizationRepositoryProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.priorAuthorizationRepositoryProvider = priorAuthorizationRepositoryProvider;
    }

    public static PrideVanDetailsViewModelFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider priorAuthorizationRepositoryProvider) {
        return new PrideVanDetailsViewModelFactory(esiAnalyticsTrackerProvider, profileRepositoryProvider, priorAuthorizationRepositoryProvider);
    }

    public static PriorAuthorizationViewModel newInstance(EsiAnalyticsTracker esiAnalyticsTracker, ProfileRepository profileRepository, PriorAuthorizationRepository priorAuthorizationRepository) {
        return new PriorAuthorizationViewModel(esiAnalyticsTracker, profileRepository, priorAuthorizationRepository);
    }

    @Override
    public PriorAuthorizationViewModel get() {
        // The three providers are read left to right in constructor order; a provider yielding the
        // wrong type makes its cast throw ClassCastException and no view model is made.
        return newInstance((EsiAnalyticsTracker) esiAnalyticsTrackerProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (PriorAuthorizationRepository) priorAuthorizationRepositoryProvider.get());
    }
}
