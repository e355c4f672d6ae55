package app.remote.api;

import oq.e_2;

public interface AuthService {

    Object fetchSessionToken(e_2 onComplete);

    Object refreshToken(e_2 onComplete);

    Object logout(e_2 onComplete);

    Object sendOtpCode(String encryptedPayload, e_2 onComplete);

    /**
     * Seven adjacent Strings; the compiler cannot detect a swapped argument.
     */
    Object registerAccountStep(String fullName, String email, String password,
                               String stateCode, String dob, String insuranceId, String extraParams, e_2 onComplete);

    /**
     * Six positional Strings; keep callers in this exact order.
     */
    Object updateProfileBundle(String accountId, String accountNumber, String email,
                               String dateOfBirth, String addressLine, String phone, e_2 onComplete);
}
