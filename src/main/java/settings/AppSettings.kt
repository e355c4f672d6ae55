package settings

import app.prefs.PersistenceManager

/** The app settings AppComponent2 keeps at app scope (ApplicationModule.provideAppSettings), over the app's persistence manager; no caller reads a member of it yet. */
class AppSettings(private val persistenceManager: PersistenceManager)
