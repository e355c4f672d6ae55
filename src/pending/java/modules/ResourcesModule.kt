package modules

import android.content.Context
import android.content.res.Resources
import data.ResourceProvider

/** Supplies the app-wide ResourceProvider, over the application context's resources. */
class ResourcesModule {

    fun provideResources(context: Context): ResourceProvider = ContextResourceProvider(context.resources)

    private class ContextResourceProvider(val resources: Resources) : ResourceProvider
}
