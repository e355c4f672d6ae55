package pharmacy

import data.ResourceProvider

/** The pharmacy presenter AppComponent2 supplies (ProvidersModule.providePharmacyPresenter); no caller reads a member of it yet. */
class PharmacyPresenter(private val prescriptionRepository: app.prescriptions.PrescriptionRepository, private val resourceProvider: ResourceProvider, private val pharmacyFormatter: Any)
