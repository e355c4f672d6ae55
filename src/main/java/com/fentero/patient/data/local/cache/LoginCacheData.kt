/*
 * Immutable value recording whether the user is logged in.
 */
package com.fentero.patient.data.local.cache

data class LoginCacheData(
    val isUserLoggedIn: Boolean
)
