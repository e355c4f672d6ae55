package app.di

import android.content.Context
import app.common.ValvarexPackageChecker
import data.ResourceProvider

class ResourcesModule {

    /**
     * Builds a separate ValvarexPackageChecker per call, and nothing here shares one.
     */
    fun provideContextManager(context: Context): ValvarexPackageChecker {
        return ValvarexPackageChecker(context)
    }

    /**
     * The app-wide resource provider the component hands to presenters and screens; none of them
     * calls a member of it.
     */
    fun provideResources(context: Context): ResourceProvider = object : ResourceProvider {}
}
