package deeplink

import app.config2.AppSchedulers
import app.navigation4.DeepLinkHandler

/** The deep link presenter AppComponent2 supplies (ProvidersModule.provideDeepLinkPresenter); no caller reads a member of it yet. */
class DeepLinkPresenter(private val dispatcherProvider: AppSchedulers, private val deepLinkHandler: DeepLinkHandler)
