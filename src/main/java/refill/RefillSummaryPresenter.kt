package refill

import app.config2.AppSchedulers

/** The refill summary presenter AppComponent2 supplies (ProvidersModule.provideRefillSummaryPresenter); no caller reads a member of it yet. */
class RefillSummaryPresenter(private val dispatcherProvider: AppSchedulers)
