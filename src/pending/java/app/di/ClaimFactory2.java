package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.analytics.PatientTracker;
import app.analytics.FeatureFlags;
import app.featureflags.SwitchingFeatureFlagProvider;

/**
 * Builds FeatureFlags from the switching flag provider and a PatientTracker.
 */
public final class ClaimFactory2 implements d_2 {
    public final RepositoryModule module;
    /**
     * Must yield a SwitchingFeatureFlagProvider, and trackerProvider a PatientTracker; get() casts
     * both.
     */
    public final h_2 switchingProvider;
    public final h_2 trackerProvider;

    public ClaimFactory2(RepositoryModule module, h_2 switchingProvider, h_2 trackerProvider) {
        this.module = module;
        this.switchingProvider = switchingProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ClaimFactory2 create(RepositoryModule module, h_2 switchingProvider, h_2 trackerProvider) {
        return new ClaimFactory2(module, switchingProvider, trackerProvider);
    }

    public static FeatureFlags provideClaim(RepositoryModule instance,
                                            SwitchingFeatureFlagProvider provider,
                                            PatientTracker tracker) {
        return g_2.d(instance.provideFeatureFlags(provider, (PatientTracker) tracker));
    }

    @Override
    public FeatureFlags get() {
        // Both providers are queried again on each call, so every get() builds through the module
        // anew.
        return provideClaim(module, (SwitchingFeatureFlagProvider) switchingProvider.get(), (PatientTracker) trackerProvider.get());
    }
}
