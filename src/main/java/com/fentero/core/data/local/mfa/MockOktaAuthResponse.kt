/*
 * Moshi parses this auth reply; status is required, while the MockFactor list and state token may
 * be null.
 */
package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MockOktaAuthResponse(val status: String,
                                val mfaFactors: List<MockFactor>?,
                                val stateToken: String?
)
