package location

import android.content.Context

/** The device location source ServiceModule supplies, built on the application context. */
class LocationProvider(private val context: Context)
