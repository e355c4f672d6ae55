/*
 * Produces FeatureFlags through RepositoryModule.provideFeatureFlags. get() reads the switching
 * and tracker providers, casts their values, and sends them through the static
 * provideFeatureFlags, which throws NullPointerException if the module returns null. No
 * FeatureFlags instance is retained, so each get() asks the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.EsiPatientTracker;
import app.analytics.FeatureFlags;
import app.featureflags.SwitchingFeatureFlagProvider;

/**
 * Builds FeatureFlags from the switching flag provider and an EsiPatientTracker.
 */
public final class FeatureFlagsFactory implements Factory {
    public final RepositoryModule module;
    /**
     * Must yield a SwitchingFeatureFlagProvider, and trackerProvider an EsiPatientTracker; get() casts
     * both.
     */
    public final Provider switchingProvider;
    public final Provider trackerProvider;

    public FeatureFlagsFactory(RepositoryModule module, Provider switchingProvider, Provider trackerProvider) {
        this.module = module;
        this.switchingProvider = switchingProvider;
        this.trackerProvider = trackerProvider;
    }

    public static FeatureFlagsFactory create(RepositoryModule module, Provider switchingProvider, Provider trackerProvider) {
        return new FeatureFlagsFactory(module, switchingProvider, trackerProvider);
    }

    /**
     * Callable directly when both inputs already exist; the flag provider comes first and the
     * tracker second, matching the module method.
     */
    public static FeatureFlags provideFeatureFlags(RepositoryModule instance,
                                            SwitchingFeatureFlagProvider provider,
                                            EsiPatientTracker tracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags(provider, tracker));
    }

    @Override
    public FeatureFlags get() {
        // switchingProvider is called before trackerProvider, so if it throws, the tracker is
        // never requested.
        return provideFeatureFlags(module, (SwitchingFeatureFlagProvider) switchingProvider.get(), (EsiPatientTracker) trackerProvider.get());
    }
}
