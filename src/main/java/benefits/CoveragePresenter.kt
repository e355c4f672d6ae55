package benefits

import data.ResourceProvider

/** The coverage presenter AppComponent2 supplies (ProvidersModule.provideCoveragePresenter); no caller reads a member of it yet. */
class CoveragePresenter(private val coverageInteractor: Any, private val resourceProvider: ResourceProvider)
