package pharmacy

import app.remote.api.PharmacyService
import location.LocationProvider

/** The pharmacy search repository AppComponent2 supplies (DomainModule.providePharmacySearchRepository); no caller reads a member of it yet. */
class PharmacySearchRepository(private val service: PharmacyService, private val locationProvider: LocationProvider)
