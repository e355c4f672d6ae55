// Stand-in for the Okta IDX SDK's IdxAuthenticator (com.okta.kotlin:okta-idx-kotlin, not served by
// the registry here). Holds only what the app reads: id, kind and capabilities.
package com.okta.idx.kotlin.dto

class IdxAuthenticator(
    val id: String?,
    val type: Kind,
    val capabilities: List<Capability> = emptyList(),
) {
    interface Capability

    enum class Kind {
        EMAIL,
        PASSWORD,
        PHONE,
        SECURITY_KEY,
        SECURITY_QUESTION,
        APP,
        DEVICE,
        FEDERATED,
        UNKNOWN,
    }
}
