package app.di

import android.content.Context
import common.PackageChecker

class ContextModule2 {

    /**
     * Builds a separate PackageChecker per call, and nothing here shares one.
     */
    fun provideContextManager(context: Context): PackageChecker {
        return PackageChecker(context)
    }
}
