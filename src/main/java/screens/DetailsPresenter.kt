package screens

import data.ResourceProvider

/** The details presenter AppComponent2 supplies (ProvidersModule.provideDetailsPresenter); no caller reads a member of it yet. */
class DetailsPresenter(private val resourceProvider: ResourceProvider)
