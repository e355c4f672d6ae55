package app.storage2;

import kotlin.coroutines.Continuation;

import app.auth.idx.AuthenticatorChallenge;
import app.auth.idx.Authenticator;

// Suspending storage operations.
public interface LocalStorage {

    /**
     * Every method takes a Continuation and returns Object, so results may arrive through the
     * continuation. Keys and values are plain strings.
     */
    Object fetchItems(AuthenticatorChallenge challenge, Authenticator challengeResponse, Continuation continuation);

    Object fetchItemsPage(AuthenticatorChallenge challenge, Authenticator response, Continuation continuation);

    Object findById(String key, Continuation continuation);

    Object deleteById(String key, Continuation continuation);

    Object exists(String key, Continuation continuation);

    Object update(String value, String value2, Continuation continuation);
}
