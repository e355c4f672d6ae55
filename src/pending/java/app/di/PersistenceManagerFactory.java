package app.di;

import android.content.Context;

/**
 * Supplies the PersistenceManager from a Context. PreferenceStoreFactory takes this type, so it
 * sits beneath preference storage.
 */
public final class PersistenceManagerFactory implements aq.d_2 {
    public final PersistenceModule module;
    public final aq.h_2 contextProvider;

    public PersistenceManagerFactory(PersistenceModule module, aq.h_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PersistenceManagerFactory create(PersistenceModule module, aq.h_2 contextProvider) {
        return new PersistenceManagerFactory(module, contextProvider);
    }

    public static app.prefs.PersistenceManager providePersistenceManager(PersistenceModule module, Context contextProvider) {
        return (app.prefs.PersistenceManager) aq.g_2.d(module.providePersistenceManager(contextProvider));
    }

    @Override
    public app.prefs.PersistenceManager get() {
        // Each call fetches the Context and calls the module again; no PersistenceManager is held.
        return providePersistenceManager(this.module, (Context) this.contextProvider.get());
    }
}
