package com.fentero.patient.data.remote.prescription

import java.time.LocalDate

import m1.h.a.q

/**
 * nextRefillDate is a LocalDate, so it carries no time or zone.
 */
@q(generateAdapter = true)
data class ChangeAutoRefillDateRequest(
	val rxNumber: String,
	val pharmacyNumber: String,
	val nextRefillDate: LocalDate,
)
