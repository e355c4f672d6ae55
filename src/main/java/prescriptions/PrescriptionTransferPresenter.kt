package prescriptions

import data.ResourceProvider

/** The prescription transfer presenter AppComponent2 supplies (ProvidersModule.providePrescriptionTransferPresenter); no caller reads a member of it yet. */
class PrescriptionTransferPresenter(private val resourceProvider: ResourceProvider)
