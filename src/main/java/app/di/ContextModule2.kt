package app.di

import android.content.Context
import app.common.ValvarexPackageChecker

class ContextModule2 {

    /**
     * Builds a separate ValvarexPackageChecker per call, and nothing here shares one.
     */
    fun provideContextManager(context: Context): ValvarexPackageChecker {
        return ValvarexPackageChecker(context)
    }
}
