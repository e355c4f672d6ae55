package search

import data.ResourceProvider

/** The search presenter AppComponent2 supplies (ProvidersModule.provideSearchPresenter); no caller reads a member of it yet. */
class SearchPresenter(private val prescriptionRepository: app.prescriptions.PrescriptionRepository, private val resourceProvider: ResourceProvider)
