package screens

import data.ResourceProvider

/** The list presenter AppComponent2 supplies (ProvidersModule.provideListPresenter); no caller reads a member of it yet. */
class ListPresenter(private val resourceProvider: ResourceProvider)
