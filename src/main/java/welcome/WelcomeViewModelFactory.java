/*
 * The providers are held untyped, so get() casts what each one returns to the constructor's
 * parameter type; newInstance() builds the view model from values a caller already has.
 */
package welcome;

import app.analytics.EsiAnalyticsTracker;
import app.common.PreferenceStore;
import com.fentero.patient.ui.home.welcome.WelcomeOverlayViewModel;

/**
 * Builds WelcomeOverlayViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance (the view-model map of the component holds this factory).
 */
public final class WelcomeViewModelFactory implements dagger.internal.Factory<WelcomeOverlayViewModel> {
    /**
     * These are read again on every get(), so each view model gets whatever the providers hand out
     * at that moment.
     */
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider sharedPreferencesManagerProvider;

    public WelcomeViewModelFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider sharedPreferencesManagerProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static WelcomeViewModelFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider sharedPreferencesManagerProvider) {
        return new WelcomeViewModelFactory(esiAnalyticsTrackerProvider, sharedPreferencesManagerProvider);
    }

    public static WelcomeOverlayViewModel newInstance(EsiAnalyticsTracker esiAnalyticsTracker, PreferenceStore sharedPreferencesManager) {
        return new WelcomeOverlayViewModel(esiAnalyticsTracker, sharedPreferencesManager);
    }

    @Override
    public WelcomeOverlayViewModel get() {
        // Argument order matters: the tracker provider feeds the first parameter and the
        // preference provider the second, and a provider of another type fails here with
        // ClassCastException.
        return newInstance((EsiAnalyticsTracker) esiAnalyticsTrackerProvider.get(), (PreferenceStore) sharedPreferencesManagerProvider.get());
    }
}
