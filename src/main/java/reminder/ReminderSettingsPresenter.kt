package reminder

import app.config2.AppSchedulers

/** The reminder settings presenter AppComponent2 supplies (ProvidersModule.provideReminderSettingsPresenter); no caller reads a member of it yet. */
class ReminderSettingsPresenter(private val dispatcherProvider: AppSchedulers)
