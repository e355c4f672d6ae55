// Stand-in for the Okta AuthFoundation SDK's OidcClientResult (com.okta.kotlin:auth-foundation, not
// served by the registry here): the success or error of one SDK call.
package com.okta.authfoundation.client

sealed class OidcClientResult<T> {
    class Error<T>(val exception: Exception) : OidcClientResult<T>()

    class Success<T>(val result: T) : OidcClientResult<T>()
}
