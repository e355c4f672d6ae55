/*
 * Supplies a PersistenceFeatureFlagProvider by reading a PersistenceManager from managerProvider
 * and passing it to RepositoryModule.providePersistenceFlags. get() casts the provided value and
 * then delegates to the static provideDataSource, which callers holding a PersistenceManager may
 * call directly.
 */
package app.di;

import app.featureflags.PersistenceFeatureFlagProvider;
import app.prefs.PersistenceManager;

public final class DataSourceFactory implements dagger.internal.Factory {
  public final RepositoryModule module;

  public final dagger.internal.Provider managerProvider;

  public DataSourceFactory(RepositoryModule module, dagger.internal.Provider managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PersistenceFeatureFlagProvider get() {
    return provideDataSource(module, (PersistenceManager) managerProvider.get());
  }

  public static DataSourceFactory create(RepositoryModule module,
      dagger.internal.Provider managerProvider) {
    return new DataSourceFactory(module, managerProvider);
  }

  public static PersistenceFeatureFlagProvider provideDataSource(RepositoryModule instance,
      PersistenceManager manager) {
    // NullPointerException is thrown here if providePersistenceFlags returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersistenceFlags(manager));
  }
}
