package app.di;

import app.common.PreferenceStore;
import app.prefs.PersistenceManager;

/**
 * Supplies the PreferenceStore from a PersistenceManager via provideSharedPreferenceManager.
 * CarouselControllerFactory and LoginSessionManagerFactory both take a PreferenceStore.
 */
public final class PreferenceStoreFactory implements aq.d_2 {
    public final PersistenceModule module;
    public final aq.h_2 persistenceManagerProvider;

    public PreferenceStoreFactory(PersistenceModule module, aq.h_2 persistenceManagerProvider) {
        this.module = module;
        this.persistenceManagerProvider = persistenceManagerProvider;
    }

    public static PreferenceStoreFactory create(PersistenceModule module, aq.h_2 persistenceManagerProvider) {
        return new PreferenceStoreFactory(module, persistenceManagerProvider);
    }

    public static PreferenceStore providePreferenceStore(PersistenceModule module, PersistenceManager persistenceManagerProvider) {
        return (PreferenceStore) aq.g_2.d(module.provideSharedPreferenceManager(persistenceManagerProvider));
    }

    @Override
    public PreferenceStore get() {
        // The manager is fetched again on every call; no PreferenceStore is held.
        return providePreferenceStore(this.module, (PersistenceManager) this.persistenceManagerProvider.get());
    }
}
