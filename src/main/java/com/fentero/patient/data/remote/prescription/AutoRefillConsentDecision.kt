/*
 * Enumerates the three consent choices a request can carry in its consentDecision field.
 */
package com.fentero.patient.data.remote.prescription

enum class AutoRefillConsentDecision {
	FULL_CONSENT,
	RENEWAL_CONSENT,
	DECLINED,
}
