/*
 * Declares remote account operations: token fetch and refresh, logout, OTP sending, registration
 * and profile update. Each method takes a Kotlin Continuation and returns Object, the coroutine
 * calling shape, so results can arrive through the Continuation.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface AuthService {

    Object fetchSessionToken(Continuation onComplete);

    Object refreshToken(Continuation onComplete);

    Object logout(Continuation onComplete);

    Object sendOtpCode(String encryptedPayload, Continuation onComplete);

    Object registerAccountStep(String fullName, String email, String password,
                               String stateCode, String dob, String insuranceId, String extraParams, Continuation onComplete);

    Object updateProfileBundle(String accountId, String accountNumber, String email,
                               String dateOfBirth, String addressLine, String phone, Continuation onComplete);
}
