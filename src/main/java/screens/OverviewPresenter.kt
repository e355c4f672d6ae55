package screens

import data.ResourceProvider

/** The overview presenter AppComponent2 supplies (ProvidersModule.provideOverviewPresenter); no caller reads a member of it yet. */
class OverviewPresenter(private val resourceProvider: ResourceProvider)
