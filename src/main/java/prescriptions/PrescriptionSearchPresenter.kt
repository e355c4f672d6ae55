package prescriptions

import data.ResourceProvider

/** The prescription search presenter AppComponent2 supplies (ProvidersModule.providePrescriptionSearchPresenter); no caller reads a member of it yet. */
class PrescriptionSearchPresenter(private val resourceProvider: ResourceProvider)
