package presentation

import app.config2.AppSchedulers

/** The dialog presenter AppComponent2 supplies (ProvidersModule.provideDialogPresenter); no caller reads a member of it yet. */
class DialogPresenter(private val dispatcherProvider: AppSchedulers)
