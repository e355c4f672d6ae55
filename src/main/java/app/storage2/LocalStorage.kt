package app.storage2

import app.auth.idx.AuthStep
import app.auth.idx.AuthenticatorChallenge
import app.auth.idx.Authenticator

// Suspending storage operations.
interface LocalStorage {

    /**
     * Every method suspends; results come back as the sign-in step. Keys and values are plain strings.
     */
    suspend fun fetchItems(remediation: AuthenticatorChallenge, factorType: Authenticator): AuthStep

    suspend fun fetchItemsPage(remediation: AuthenticatorChallenge, factorType: Authenticator): AuthStep

    suspend fun findById(key: String): AuthStep

    suspend fun deleteById(key: String)

    suspend fun exists(key: String): AuthStep

    suspend fun update(username: String, password: String): AuthStep
}
