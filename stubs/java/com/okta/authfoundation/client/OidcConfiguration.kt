// Stand-in for the Okta AuthFoundation SDK's OidcConfiguration (com.okta.kotlin:auth-foundation, not
// served by the registry here): the client id and default scope the app configures.
package com.okta.authfoundation.client

class OidcConfiguration(
    val clientId: String,
    val defaultScope: String,
)
