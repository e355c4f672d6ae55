package plans

import data.ResourceProvider

/** The plan presenter AppComponent2 supplies (ProvidersModule.providePlanPresenter); no caller reads a member of it yet. */
class PlanPresenter(private val resourceProvider: ResourceProvider)
