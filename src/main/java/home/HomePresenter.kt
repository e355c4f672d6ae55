package home

import data.ResourceProvider

/** The home presenter AppComponent2 supplies (ProvidersModule.provideHomePresenter); no caller reads a member of it yet. */
class HomePresenter(private val resourceProvider: ResourceProvider, private val homeFormatter: Any)
