/*
 * Passes the database provider's value to AppServicesModule.provideReminderDao whenever get is
 * called and returns the result as Object.
 */
package modules;

import app.di.AppServicesModule;

/**
 * Supplies Object through AppServicesModule.provideReminderDao, as the component calls it.
 */
public final class ReminderDaoFactory implements dagger.internal.Factory {
    public final AppServicesModule module;
    public final dagger.internal.Provider databaseProviderProvider;

    public ReminderDaoFactory(AppServicesModule module, dagger.internal.Provider databaseProviderProvider) {
        this.module = module;
        this.databaseProviderProvider = databaseProviderProvider;
    }

    public static ReminderDaoFactory create(AppServicesModule module, dagger.internal.Provider databaseProviderProvider) {
        return new ReminderDaoFactory(module, databaseProviderProvider);
    }

    public static Object provideReminderDao(AppServicesModule module, Object databaseProvider) {
        // Throws from checkNotNullFromProvides rather than returning a null DAO.
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderDao(databaseProvider));
    }

    @Override
    public Object get() {
        // The database value is looked up again on each call, and nothing is stored between calls.
        return provideReminderDao(this.module, (Object) this.databaseProviderProvider.get());
    }
}
