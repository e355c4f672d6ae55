/*
 * Creates the PersistenceManager from a Context by calling
 * PersistenceModule.providePersistenceManager. get() fetches the Context per call and goes through
 * the static providePersistenceManager, so each call returns whatever the module builds, and a
 * null from the module raises NullPointerException. Its product is the input
 * PreferenceStoreFactory expects.
 */
package app.di;

import android.content.Context;

public final class PersistenceManagerFactory implements dagger.internal.Factory {
    public final PersistenceModule module;
    public final dagger.internal.Provider contextProvider;

    public PersistenceManagerFactory(PersistenceModule module, dagger.internal.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PersistenceManagerFactory create(PersistenceModule module, dagger.internal.Provider contextProvider) {
        return new PersistenceManagerFactory(module, contextProvider);
    }

    public static app.prefs.PersistenceManager providePersistenceManager(PersistenceModule module, Context contextProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePersistenceManager(contextProvider));
    }

    @Override
    public app.prefs.PersistenceManager get() {
        return providePersistenceManager(this.module, (Context) this.contextProvider.get());
    }
}
