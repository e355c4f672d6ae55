package prescriptions

import data.ResourceProvider

/** The prescription history presenter AppComponent2 supplies (ProvidersModule.providePrescriptionHistoryPresenter); no caller reads a member of it yet. */
class PrescriptionHistoryPresenter(private val resourceProvider: ResourceProvider)
