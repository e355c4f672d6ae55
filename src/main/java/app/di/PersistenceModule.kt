/*
 * Builds the preference layer in two steps. First a SharedPreferenceStore is made from a Context
 * and typed as PersistenceManager; then a PreferenceStore wraps whatever PersistenceManager is
 * given.
 */
package app.di

import android.content.Context
import app.common.PreferenceStore
import app.prefs.PersistenceManager
import app.prefs.SharedPreferenceStore

class PersistenceModule {

    fun providePersistenceManager(context: Context): PersistenceManager {
        return SharedPreferenceStore(context)
    }

    fun provideSharedPreferenceManager(persistenceManager: PersistenceManager): PreferenceStore {
        return PreferenceStore(persistenceManager)
    }
}
