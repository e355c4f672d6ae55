// Stand-in for the Okta IDX SDK's IdxResponse (com.okta.kotlin:okta-idx-kotlin, not served by the
// registry here): one step of the sign-in flow as the app reads it.
package com.okta.idx.kotlin.dto

class IdxResponse(
    val isLoginSuccessful: Boolean,
    val messages: List<IdxMessage>,
    val remediations: IdxRemediationCollection,
    val user: IdxUser?,
)
