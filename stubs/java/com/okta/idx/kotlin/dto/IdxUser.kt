// Stand-in for the Okta IDX SDK's IdxUser (com.okta.kotlin:okta-idx-kotlin, not served by the
// registry here): the user of a sign-in step, with the profile names the app reads.
package com.okta.idx.kotlin.dto

class IdxUser(
    val id: String?,
    val profile: Profile?,
) {
    class Profile(
        val firstName: String?,
        val lastName: String?,
    )
}
