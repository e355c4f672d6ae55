// Stand-in for the Okta AuthFoundation SDK's Token (com.okta.kotlin:auth-foundation, not served by the
// registry here): only the two tokens the app reads.
package com.okta.authfoundation.credential

class Token(
    val accessToken: String,
    val refreshToken: String?,
)
