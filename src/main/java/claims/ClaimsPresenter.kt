package claims

import data.ResourceProvider

/** The claims presenter AppComponent2 supplies (ProvidersModule.provideClaimsPresenter); no caller reads a member of it yet. */
class ClaimsPresenter(private val claimsInteractor: Any, private val resourceProvider: ResourceProvider)
