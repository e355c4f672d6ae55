/*
 * Turns a PersistenceManager into the PreferenceStore by calling
 * PersistenceModule.provideSharedPreferenceManager. get() resolves the manager per call and routes
 * through the static providePreferenceStore, where a null result throws NullPointerException.
 * PreferenceStore is in turn an input to CarouselControllerFactory and LoginSessionManagerFactory.
 */
package app.di;

import app.common.PreferenceStore;
import app.prefs.PersistenceManager;

public final class PreferenceStoreFactory implements dagger.internal.Factory {
    public final PersistenceModule module;
    public final dagger.internal.Provider persistenceManagerProvider;

    public PreferenceStoreFactory(PersistenceModule module, dagger.internal.Provider persistenceManagerProvider) {
        this.module = module;
        this.persistenceManagerProvider = persistenceManagerProvider;
    }

    public static PreferenceStoreFactory create(PersistenceModule module, dagger.internal.Provider persistenceManagerProvider) {
        return new PreferenceStoreFactory(module, persistenceManagerProvider);
    }

    public static PreferenceStore providePreferenceStore(PersistenceModule module, PersistenceManager persistenceManagerProvider) {
        // There is no cast, so the module method's return type must be assignable to
        // PreferenceStore.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSharedPreferenceManager(persistenceManagerProvider));
    }

    @Override
    public PreferenceStore get() {
        return providePreferenceStore(this.module, (PersistenceManager) this.persistenceManagerProvider.get());
    }
}
