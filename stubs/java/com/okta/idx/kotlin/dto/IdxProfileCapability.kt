// Stand-in for the Okta IDX SDK's IdxProfileCapability (com.okta.kotlin:okta-idx-kotlin, not
// served by the registry here): the profile entries (email, phoneNumber) of an authenticator.
package com.okta.idx.kotlin.dto

class IdxProfileCapability(val profile: Map<String, String>) : IdxAuthenticator.Capability
