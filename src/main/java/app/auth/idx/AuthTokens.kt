package app.auth.idx

/**
 * The tokens a successful sign-in hands back. An absent refresh token is "".
 */
data class AuthTokens(val accessToken: String, val refreshToken: String)
