/*
 * Request body with one state token, serialized by its Moshi adapter.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OktaTokenRequest(
        val stateToken: String
)
