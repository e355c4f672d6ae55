/*
 * Builds a new OrderFilter from the given Context on every call.
 */
package app.di

import android.content.Context
import app.common.OrderFilter

class ContextStorageModule {

    fun provideStorage(context: Context): OrderFilter {
        return OrderFilter(context)
    }
}
