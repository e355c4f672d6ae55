/*
 * Pairs a user's first name with an auth id as a value type.
 */
package app.auth.idx

data class User(
        val firstName: String,
        val authId: String
)
