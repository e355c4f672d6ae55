package screens

import data.ResourceProvider

/** The summary presenter AppComponent2 supplies (ProvidersModule.provideSummaryPresenter); no caller reads a member of it yet. */
class SummaryPresenter(private val resourceProvider: ResourceProvider)
