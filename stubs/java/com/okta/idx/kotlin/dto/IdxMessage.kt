// Stand-in for the Okta IDX SDK's IdxMessage (com.okta.kotlin:okta-idx-kotlin, not served by the
// registry here): a message of a sign-in step, with its severity and localization key.
package com.okta.idx.kotlin.dto

class IdxMessage(
    val type: Severity,
    val localizationKey: String?,
    val message: String,
) {
    enum class Severity {
        ERROR,
        INFO,
        UNKNOWN,
    }
}
