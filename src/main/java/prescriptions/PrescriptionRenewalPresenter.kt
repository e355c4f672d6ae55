package prescriptions

import data.ResourceProvider

/** The prescription renewal presenter AppComponent2 supplies (ProvidersModule.providePrescriptionRenewalPresenter); no caller reads a member of it yet. */
class PrescriptionRenewalPresenter(private val resourceProvider: ResourceProvider)
