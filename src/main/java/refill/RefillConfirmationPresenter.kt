package refill

import app.config2.AppSchedulers

/** The refill confirmation presenter AppComponent2 supplies (ProvidersModule.provideRefillConfirmationPresenter); no caller reads a member of it yet. */
class RefillConfirmationPresenter(private val dispatcherProvider: AppSchedulers)
