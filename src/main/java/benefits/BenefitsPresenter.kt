package benefits

import data.ResourceProvider

/** The benefits presenter AppComponent2 supplies (ProvidersModule.provideBenefitsPresenter); no caller reads a member of it yet. */
class BenefitsPresenter(private val benefitsInteractor: Any, private val resourceProvider: ResourceProvider)
