/*
 * Creates a TempFileStore bound to the given Context.
 */
package app.di

import android.content.Context
import app.navigation3.TempFileStore

class ContextModule {

    fun createContextService(context: Context): TempFileStore {
        return TempFileStore(context)
    }
}
