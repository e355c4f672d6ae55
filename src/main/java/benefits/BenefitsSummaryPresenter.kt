package benefits

import data.ResourceProvider

/** The benefits summary presenter AppComponent2 supplies (ProvidersModule.provideBenefitsSummaryPresenter); no caller reads a member of it yet. */
class BenefitsSummaryPresenter(private val resourceProvider: ResourceProvider)
