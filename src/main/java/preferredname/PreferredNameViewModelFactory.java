/*
 * Creates a new PreferredNameViewModel on every get(), pulling its three dependencies from the
 * providers it holds. create() and the constructor only store the providers; newInstance() builds
 * the view model from values already in hand, so a caller that has the dependencies can skip the
 * providers. Nothing is cached, so two get() calls yield two distinct view models.
 */
package preferredname;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.profile2.ProfileObserverHub;
import com.fentero.patient.ui.settings.preferredName.PreferredNameViewModel;

/**
 * Builds PreferredNameViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class PreferredNameViewModelFactory implements dagger.internal.Factory<PreferredNameViewModel> {
    /**
     * The providers are raw dagger.internal.Provider, so their values reach get() as Object and
     * must be cast there.
     */
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider profileRepositoryProvider;
    public final dagger.internal.Provider appFeatureFlagsProvider;

    public PreferredNameViewModelFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider appFeatureFlagsProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.appFeatureFlagsProvider = appFeatureFlagsProvider;
    }

    public static PreferredNameViewModelFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider appFeatureFlagsProvider) {
        return new PreferredNameViewModelFactory(esiAnalyticsTrackerProvider, profileRepositoryProvider, appFeatureFlagsProvider);
    }

    public static PreferredNameViewModel newInstance(CheckoutActions esiAnalyticsTracker, ProfileObserverHub profileRepository, FeatureFlags appFeatureFlags) {
        return new PreferredNameViewModel(esiAnalyticsTracker, profileRepository, appFeatureFlags);
    }

    @Override
    public PreferredNameViewModel get() {
        // Reads the providers in constructor order; if a provider returns another type, its cast
        // throws ClassCastException before any view model is built.
        return newInstance((CheckoutActions) esiAnalyticsTrackerProvider.get(), (ProfileObserverHub) profileRepositoryProvider.get(), (FeatureFlags) appFeatureFlagsProvider.get());
    }
}
