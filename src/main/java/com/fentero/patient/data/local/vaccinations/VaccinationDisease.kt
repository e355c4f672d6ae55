/*
 * Lists the diseases a vaccination can be recorded against: COVID_19 or UNKNOWN.
 */
package com.fentero.patient.data.local.vaccinations

enum class VaccinationDisease {
    COVID_19,
    UNKNOWN
}
