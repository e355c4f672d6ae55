/*
 * Pairs a logged-in flag with an optional refresh token, stored by LoginCache.
 */
package com.fentero.core.data.local.cache

data class LoginCacheData(
    val isUserLoggedIn: Boolean,
    val refreshToken: String?
)
