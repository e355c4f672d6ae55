/*
 * Builds the SwitchingFeatureFlagProvider from two flag providers and a PersistenceManager through
 * RepositoryModule.provideSwitchingFeatureFlagProvider. The three providers are stored at
 * construction. Each get() reads them in order, casts each value, and passes them to the static
 * provideSearch, which throws NullPointerException if the module returns null. The switching
 * provider is not kept, so each get() builds it again through the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.featureflags.LaunchDarklyFeatureFlagProvider;
import app.featureflags.PersistenceFeatureFlagProvider;
import app.featureflags.SwitchingFeatureFlagProvider;
import app.prefs.PersistenceManager;

public final class SearchFactory implements Factory {
    public final RepositoryModule module;
    /**
     * Must yield a PersistenceFeatureFlagProvider, the first module argument.
     */
    public final Provider persistenceFeatureFlagProvider;
    /**
     * Must yield the second flag provider; get() casts its value to that provider's type.
     */
    public final Provider launchDarklyFeatureFlagProvider;
    /**
     * Must yield the PersistenceManager, the third and last module argument.
     */
    public final Provider persistenceManagerProvider;

    public SearchFactory(RepositoryModule module, Provider persistenceFeatureFlagProvider, Provider launchDarklyFeatureFlagProvider, Provider persistenceManagerProvider) {
        this.module = module;
        this.persistenceFeatureFlagProvider = persistenceFeatureFlagProvider;
        this.launchDarklyFeatureFlagProvider = launchDarklyFeatureFlagProvider;
        this.persistenceManagerProvider = persistenceManagerProvider;
    }

    public static SearchFactory create(RepositoryModule module, Provider persistenceFeatureFlagProvider, Provider launchDarklyFeatureFlagProvider, Provider persistenceManagerProvider) {
        return new SearchFactory(module, persistenceFeatureFlagProvider, launchDarklyFeatureFlagProvider, persistenceManagerProvider);
    }

    public static SwitchingFeatureFlagProvider provideSearch(RepositoryModule instance,
                                                             PersistenceFeatureFlagProvider persistenceFeatureFlagProvider,
                                                             LaunchDarklyFeatureFlagProvider launchDarklyFeatureFlagProvider,
                                                             PersistenceManager persistenceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideSwitchingFeatureFlagProvider(persistenceFeatureFlagProvider, launchDarklyFeatureFlagProvider, persistenceManager));
    }

    @Override
    public SwitchingFeatureFlagProvider get() {
        // Order is persistence flags, second flag provider, persistence manager; swapping the
        // first two providers at construction compiles but then fails the first cast.
        return provideSearch(module, (PersistenceFeatureFlagProvider) persistenceFeatureFlagProvider.get(), (LaunchDarklyFeatureFlagProvider) launchDarklyFeatureFlagProvider.get(), (PersistenceManager) persistenceManagerProvider.get());
    }
}
