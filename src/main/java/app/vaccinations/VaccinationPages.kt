package app.vaccinations

import com.fentero.core.data.local.vaccinations.Vaccination
import config.AppConfig

/**
 * Addresses of the vaccination QR code pages, one image per page, beside the QR codes' PDF
 * (GET prescriptions/vaccinations/qr/pdf/{personNumber}/{disease}).
 */
object VaccinationPages {
    /** [page] counts from 1. */
    fun buildPageUrl(personNumber: String, disease: Vaccination.Disease, page: UInt): String =
        "${AppConfig.urls.baseUrl}prescriptions/vaccinations/qr/$personNumber/${disease.name}/$page"
}
