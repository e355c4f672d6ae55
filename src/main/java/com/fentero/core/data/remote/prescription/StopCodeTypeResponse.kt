/*
 * The four stop code values produced by StopCodeTypeResponseAdapter from JSON.
 */
package com.fentero.core.data.remote.prescription

enum class StopCodeTypeResponse {
    LESS_THAN_35_DAYS_SUPPLY,
    GLP1_DRUGS,
    A83_DRUGS,
    UNKNOWN
}
