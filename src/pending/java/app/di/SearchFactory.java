package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.featureflags.LaunchDarklyFeatureFlagProvider;
import app.featureflags.PersistenceFeatureFlagProvider;
import app.featureflags.SwitchingFeatureFlagProvider;
import app.prefs.PersistenceManager;

/**
 * Builds the SwitchingFeatureFlagProvider from the persistence and LaunchDarkly flag providers
 * plus a PersistenceManager.
 */
public final class SearchFactory implements d_2 {
    public final RepositoryModule module;
    public final h_2 persistenceFeatureFlagProvider;
    public final h_2 launchDarklyFeatureFlagProvider;
    public final h_2 persistenceManagerProvider;

    public SearchFactory(RepositoryModule module, h_2 persistenceFeatureFlagProvider, h_2 launchDarklyFeatureFlagProvider, h_2 persistenceManagerProvider) {
        this.module = module;
        this.persistenceFeatureFlagProvider = persistenceFeatureFlagProvider;
        this.launchDarklyFeatureFlagProvider = launchDarklyFeatureFlagProvider;
        this.persistenceManagerProvider = persistenceManagerProvider;
    }

    public static SearchFactory create(RepositoryModule module, h_2 persistenceFeatureFlagProvider, h_2 launchDarklyFeatureFlagProvider, h_2 persistenceManagerProvider) {
        return new SearchFactory(module, persistenceFeatureFlagProvider, launchDarklyFeatureFlagProvider, persistenceManagerProvider);
    }

    /**
     * Static entry taking resolved values; arguments reach provideSwitchingFeatureFlagProvider in
     * this order.
     */
    public static SwitchingFeatureFlagProvider provideSearch(RepositoryModule instance,
                                                             PersistenceFeatureFlagProvider persistenceFeatureFlagProvider,
                                                             LaunchDarklyFeatureFlagProvider launchDarklyFeatureFlagProvider,
                                                             PersistenceManager persistenceManager) {
        return g_2.d(instance.provideSwitchingFeatureFlagProvider((PersistenceFeatureFlagProvider) persistenceFeatureFlagProvider, (LaunchDarklyFeatureFlagProvider) launchDarklyFeatureFlagProvider, (PersistenceManager) persistenceManager));
    }

    @Override
    public SwitchingFeatureFlagProvider get() {
        // Each get() reads all three providers; a provider yielding another type throws
        // ClassCastException at its cast.
        return provideSearch(module, (PersistenceFeatureFlagProvider) persistenceFeatureFlagProvider.get(), (LaunchDarklyFeatureFlagProvider) launchDarklyFeatureFlagProvider.get(), (PersistenceManager) persistenceManagerProvider.get());
    }
}
