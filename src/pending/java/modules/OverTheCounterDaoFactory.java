/*
 * Passes the value from the database provider to AppServicesModule.provideOverTheCounterDao
 * whenever get is called, and returns what that method builds, typed only as Object.
 */
package modules;

import app.di.AppServicesModule;

/**
 * Supplies Object through AppServicesModule.provideOverTheCounterDao, as the component calls it.
 */
public final class OverTheCounterDaoFactory implements dagger.internal.Factory {
    public final AppServicesModule module;
    public final dagger.internal.Provider databaseProviderProvider;

    public OverTheCounterDaoFactory(AppServicesModule module, dagger.internal.Provider databaseProviderProvider) {
        this.module = module;
        this.databaseProviderProvider = databaseProviderProvider;
    }

    public static OverTheCounterDaoFactory create(AppServicesModule module, dagger.internal.Provider databaseProviderProvider) {
        return new OverTheCounterDaoFactory(module, databaseProviderProvider);
    }

    public static Object provideOverTheCounterDao(AppServicesModule module, Object databaseProvider) {
        // A null from the module method becomes an exception here instead of being returned.
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOverTheCounterDao(databaseProvider));
    }

    @Override
    public Object get() {
        // The provider is read on every call, so whether callers share one DAO depends on the
        // module and the provider, not on this class.
        return provideOverTheCounterDao(this.module, (Object) this.databaseProviderProvider.get());
    }
}
