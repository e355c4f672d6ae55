/* Stand-in for the app's sign-in service (Okta-shaped) and two-step verification, for tests and
 * tries on this machine: checks the username and password against the member in the data file,
 * issues random tokens, and accepts only the passcode it issued for a challenge. */
package standin.backend;


import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class SignIn {

    private static final int TOKEN_SECONDS = 3600;
    /** Wrong passwords in a row after which the account locks (until the password is reset). */
    private static final int MAX_FAILED_SIGN_INS = 3;

    private final MemberState state;
    private final SecureRandom random = new SecureRandom();

    /** stateToken -> true once the member may have tokens for it (password right, two-step done if asked). */
    private final Map<String, Boolean> stateTokens = new HashMap<>();
    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    /** challengeId -> passcode issued for it. */
    private final Map<String, String> challenges = new HashMap<>();
    /** challengeId -> the number a text challenge went to: once its code is verified, the member's number for codes. */
    private final Map<String, String> challengePhones = new HashMap<>();
    private String lastIssuedCode;

    SignIn(MemberState state) {
        this.state = state;
    }

    synchronized boolean isSignedIn(String bearer) {
        return bearer != null && accessTokens.contains(bearer);
    }

    /** The passcode of the latest challenge: what the member would read in the text or email. */
    public synchronized String lastIssuedCode() {
        return lastIssuedCode;
    }

    /** POST /okta/authenticate, OktaLoginRequest -> MockOktaAuthResponse. */
    synchronized BackendStandIn.Reply authenticate(BackendStandIn.Call call) {
        JsonObj body = call.body();
        boolean member = body.optString("username", "").equalsIgnoreCase(state.username());
        if (member && state.failedSignIns() >= MAX_FAILED_SIGN_INS) {
            return BackendStandIn.Reply.error(401, "E0000119", "Your account is locked. Please contact your administrator.");
        }
        if (!state.credentialsMatch(body.optString("username", null), body.optString("password", null))) {
            if (member) state.setFailedSignIns(state.failedSignIns() + 1);
            return BackendStandIn.Reply.error(401, "E0000004", "Authentication failed");
        }
        state.setFailedSignIns(0);
        String stateToken = newToken();
        boolean mfa = state.mfaRequired();
        stateTokens.put(stateToken, !mfa);
        JsonObj reply = new JsonObj().put("stateToken", stateToken)
                .put("status", mfa ? "MFA_REQUIRED" : "SUCCESS");
        if (mfa) {
            JsonArr factors = new JsonArr()
                    .put(new JsonObj().put("type", "email").put("value", mask(state.mfaEmail())));
            if (state.mfaPhone() != null) factors.put(new JsonObj().put("type", "sms").put("value", mask(state.mfaPhone())));
            reply.put("mfaFactors", factors);
        } else {
            reply.put("mfaFactors", JsonObj.NULL);
        }
        return BackendStandIn.Reply.ok(reply);
    }

    /** POST /member/v2/auth/sendChallenge, SendChallengeRequest -> SendChallengeResponse. */
    synchronized BackendStandIn.Reply sendChallenge(BackendStandIn.Call call) {
        JsonObj body = call.body();
        String type = body.optString("type", "");
        String challengeId = newToken();
        String code = String.format("%06d", random.nextInt(1_000_000));
        challenges.put(challengeId, code);
        lastIssuedCode = code;
        System.out.println("[stand-in] two-step code for " + type + ": " + code);
        boolean sms = isSms(type);
        if (sms && !body.optString("phoneNumber", "").isEmpty()) challengePhones.put(challengeId, body.getString("phoneNumber"));
        return BackendStandIn.Reply.ok(new JsonObj()
                .put("challengeId", challengeId)
                .put("emailId", sms ? JsonObj.NULL : "email-" + challengeId)
                .put("phoneId", sms ? "phone-" + challengeId : JsonObj.NULL));
    }

    /** POST /member/v2/auth/verifyChallenge, VerifyChallengeRequest: 200 only for the issued passcode. */
    synchronized BackendStandIn.Reply verifyChallenge(BackendStandIn.Call call) {
        JsonObj body = call.body();
        String challengeId = body.optString("challengeId", null);
        if (challengeId == null) {
            String id = body.optString("emailId", body.optString("phoneId", ""));
            int dash = id.indexOf('-');
            challengeId = dash < 0 ? null : id.substring(dash + 1);
        }
        String issued = challengeId == null ? null : challenges.get(challengeId);
        if (issued == null || !issued.equals(body.optString("passcode", null))) {
            // A wrong or spent code is the code's error, not the session's (401 stays for a missing or expired token).
            return BackendStandIn.Reply.error(400, "PASSCODE_INVALID", "Invalid code. Try again.");
        }
        challenges.remove(challengeId);
        String phone = challengePhones.remove(challengeId);
        if (phone != null) state.setMfaPhone(phone);
        // The member has passed the second step: the open sign-ins may now have tokens.
        stateTokens.replaceAll((token, verified) -> true);
        return BackendStandIn.Reply.empty();
    }

    /** POST /okta/token, OktaTokenRequest {stateToken} -> OktaTokenResponse. */
    synchronized BackendStandIn.Reply token(BackendStandIn.Call call) {
        String stateToken = call.body().optString("stateToken", null);
        Boolean verified = stateToken == null ? null : stateTokens.get(stateToken);
        if (verified == null) return BackendStandIn.Reply.error(401, "invalid_grant", "Unknown state token");
        if (!verified) return BackendStandIn.Reply.error(403, "mfa_required", "Two-step verification first");
        stateTokens.remove(stateToken);
        String access = newToken();
        String refresh = newToken();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return BackendStandIn.Reply.ok(new JsonObj()
                .put("access_token", access)
                .put("refresh_token", refresh)
                .put("id_token", newToken())
                .put("token_type", "Bearer")
                .put("expires_in", TOKEN_SECONDS)
                .put("scope", "openid profile offline_access")
                .put("configuration", new JsonObj()
                        .put("issuer", "http://127.0.0.1/oauth2/standin")
                        .put("clientId", "standin-app")
                        .put("clientSecret", "")
                        .put("scopes", new JsonArr().put("openid").put("profile").put("offline_access"))
                        .put("redirectUri", "standin:/callback")));
    }

    /** POST /okta/token/refresh, OktaRefreshTokenRequest -> ExchangeRefreshTokenResponse. */
    synchronized BackendStandIn.Reply refresh(BackendStandIn.Call call) {
        String refresh = call.body().optString("refreshToken", null);
        if (refresh == null || !refreshTokens.remove(refresh)) {
            return BackendStandIn.Reply.error(401, "invalid_grant", "Unknown refresh token");
        }
        String access = newToken();
        String next = newToken();
        accessTokens.add(access);
        refreshTokens.add(next);
        return BackendStandIn.Reply.ok(new JsonObj()
                .put("token_type", "Bearer").put("expires_in", TOKEN_SECONDS).put("access_token", access)
                .put("scope", "openid profile offline_access").put("refresh_token", next).put("client_id", "standin-app"));
    }

    /** POST auth/login with the bearer token -> AuthResponse. */
    synchronized BackendStandIn.Reply login(BackendStandIn.Call call) {
        return BackendStandIn.Reply.ok(new JsonObj()
                .put("profileId", state.profileId())
                .put("alertCodes", state.signInAlertCodes()))
                .withCookie("profileId", state.profileId());
    }

    /**
     * POST auth/ssoLogin, AccessTokenRequest {ltpaToken2} -> AuthResponse: a single sign-on link's LTPA token that the member
     * data lists signs the member in; the session's token comes as the accessToken cookie (no bearer on that path).
     */
    synchronized BackendStandIn.Reply ssoLogin(BackendStandIn.Call call) {
        if (!state.ltpaTokenListed(call.body().optString("ltpaToken2", null))) {
            return BackendStandIn.Reply.error(403, "1000", "Unknown LTPA token");
        }
        String access = newToken();
        accessTokens.add(access);
        return login(call).withCookie("accessToken", access);
    }

    synchronized BackendStandIn.Reply logout(BackendStandIn.Call call) {
        accessTokens.remove(call.bearer());
        return BackendStandIn.Reply.empty();
    }

    synchronized BackendStandIn.Reply mfaEnrollStatus(BackendStandIn.Call call) {
        return BackendStandIn.Reply.ok(new JsonObj().put("mfaStatus", state.mfaRequired() ? "active" : "none"));
    }

    synchronized BackendStandIn.Reply enrolledFactors(BackendStandIn.Call call) {
        JsonArr factors = new JsonArr();
        if (state.mfaRequired()) {
            factors.put(factor("email-factor", "email", new JsonObj().put("email", state.mfaEmail())));
            if (state.mfaPhone() != null) factors.put(factor("sms-factor", "sms", new JsonObj().put("phoneNumber", state.mfaPhone())));
        }
        return BackendStandIn.Reply.ok(new JsonObj()
                .put("userEmail", state.mfaEmail())
                .put("mfaStatus", state.mfaRequired() ? "active" : "none")
                .put("factors", factors));
    }

    private static JsonObj factor(String id, String type, JsonObj profile) {
        return new JsonObj().put("id", id).put("factorType", type).put("provider", "STANDIN")
                .put("status", "ACTIVE").put("profile", profile);
    }

    /**
     * PUT /member/v2/auth/profile, MfaProfileRequest {emailId, phoneNumber: the factors as the app holds them, type: the
     * factor chosen, mfa}: sets the factor codes go to and the two-step status.
     */
    synchronized BackendStandIn.Reply updateMfaProfile(BackendStandIn.Call call) {
        JsonObj body = call.body();
        String type = body.optString("type", "");
        if (!type.equalsIgnoreCase("email") && !isSms(type)) return BackendStandIn.Reply.error(400, "BAD_REQUEST", "type is email or sms");
        state.setMfaFactor(isSms(type) ? "sms" : "email");
        state.setMfaRequired(!"none".equalsIgnoreCase(body.optString("mfa", "active")));
        return BackendStandIn.Reply.empty();
    }

    private static boolean isSms(String type) {
        return type.equalsIgnoreCase("sms") || type.equalsIgnoreCase("text") || type.equalsIgnoreCase("call");
    }

    /** DELETE /member/v2/auth/factor, DeleteFactorRequest: the phone factor is dropped. */
    synchronized BackendStandIn.Reply deleteFactor(BackendStandIn.Call call) {
        if (state.mfaPhone() == null || state.mfaPhone().isEmpty()) return BackendStandIn.Reply.error(404, "NOT_FOUND", "No phone factor");
        state.setMfaPhone(null);
        return BackendStandIn.Reply.empty();
    }

    /** PUT /member/v2/auth/account, DeleteAccountRequest: with the right password the account closes and its tokens end. */
    synchronized BackendStandIn.Reply deleteAccount(BackendStandIn.Call call) {
        JsonObj body = call.body();
        if (!state.credentialsMatch(state.username(), body.optString("password", null))) {
            return BackendStandIn.Reply.error(400, "1000", "The password is not right");
        }
        state.closeAccount();
        accessTokens.clear();
        refreshTokens.clear();
        stateTokens.clear();
        return BackendStandIn.Reply.empty();
    }

    /** POST /member/v2/auth/account, CreateAccountRequest -> CreateAccountResponse; the new sign-in is signed in. */
    synchronized BackendStandIn.Reply createAccount(BackendStandIn.Call call) {
        JsonObj body = call.body();
        String userId = body.optString("userId", "");
        String password = body.optString("password", "");
        if (userId.isEmpty() || password.isEmpty()) return BackendStandIn.Reply.error(400, "BAD_REQUEST", "userId and password are required");
        if (!registrationVerified) return BackendStandIn.Reply.error(401, "UNAUTHORIZED", "Find the member first");
        // No other-insurance answer on file: the member is asked once (7217), then the sign-in is created and the app reports the answer.
        if (state.otherInsurance() == null && !otherInsuranceAsked) {
            otherInsuranceAsked = true;
            return BackendStandIn.Reply.error(400, "7217", "Tell us about other health insurance first");
        }
        registrationVerified = false;
        state.createAccount(userId, password, body.optString("emailAddress", userId));
        String access = newToken();
        accessTokens.add(access);
        return BackendStandIn.Reply.ok(new JsonObj().put("accessToken", access).put("isPartial", false)
                .put("analyticsInfo", state.accountAnalyticsInfo()))
                .withCookie("profileId", state.profileId());
    }

    /** The member registration last found (name, birth date and an identifier), whose sign-in may now be created or reset. */
    private boolean registrationVerified;
    /** The member registration found has been asked about other health insurance (7217). */
    private boolean otherInsuranceAsked;

    /** GET /member/v2/auth/validationOptions -> RegistrationValidateOptionsResponse: how the holder found may prove who they are. */
    synchronized BackendStandIn.Reply validationOptions(BackendStandIn.Call call) {
        JsonObj holder = state.accountHolder(call.query.get("firstName"), call.query.get("lastName"), call.query.get("dob"));
        if (holder == null) return BackendStandIn.Reply.error(400, "7008", "No member matches these details");
        return BackendStandIn.Reply.ok(new JsonObj().put("options", new JsonArr().put("MEMBER_ID").put("RX_NUMBER"))
                .put("firstNameInRecord", holder.getJSONObject("name").getString("first")));
    }

    /** POST /member/v2/auth/newregistrationToken, RegistrationTokenRequest: 204 once the member is found, 409 when they have a sign-in. */
    synchronized BackendStandIn.Reply registrationToken(BackendStandIn.Call call) {
        JsonObj body = call.body();
        JsonObj holder = state.accountHolder(body.optString("firstName", null), body.optString("lastName", null), body.optString("dob", null));
        registrationVerified = holder != null && state.holdsIdentifier(body.optString("memberId", null), body.optString("rxNumber", null));
        otherInsuranceAsked = false;
        if (!registrationVerified) return BackendStandIn.Reply.error(400, "7008", "No member matches these details");
        if (state.accountOpen()) {
            return new BackendStandIn.Reply(409, new JsonObj().put("emailAddress", state.mfaEmail())
                    .put("firstName", holder.getJSONObject("name").getString("first")).put("userId", state.username()));
        }
        return BackendStandIn.Reply.empty();
    }

    /** PUT /member/v2/auth/recoveraccount, UpdateAccountRequest: the member registration found gets a new password. */
    synchronized BackendStandIn.Reply recoverAccount(BackendStandIn.Call call) {
        JsonObj body = call.body();
        if (!registrationVerified || !body.optString("newUserId", "").equalsIgnoreCase(state.username())) {
            return BackendStandIn.Reply.error(401, "UNAUTHORIZED", "Find the member first");
        }
        registrationVerified = false;
        state.resetPassword(body.getString("newPassword"));
        return BackendStandIn.Reply.empty();
    }

    synchronized BackendStandIn.Reply deviceCredentials(BackendStandIn.Call call) {
        String deviceId = call.body().optString("deviceId", "");
        if (deviceId.isEmpty()) return BackendStandIn.Reply.error(400, "BAD_REQUEST", "deviceId is required");
        return BackendStandIn.Reply.ok(new JsonObj().put("deviceCredential", newToken()));
    }

    synchronized BackendStandIn.Reply validateEmail(BackendStandIn.Call call) {
        String email = call.query.getOrDefault("emailAddress", "");
        // An address that already has an account is the API error 7201, in the errorCode/errorMessage form the app reads.
        if (email.equalsIgnoreCase(state.mfaEmail())) {
            return new BackendStandIn.Reply(400, new JsonObj().put("errorCode", 7201).put("errorMessage", "This email is already linked to an account"));
        }
        return BackendStandIn.Reply.ok(new JsonObj().put("valid", email.contains("@")));
    }

    /** GET paymentMethods/token/{providerType} -> PaymentMethodAccessTokenResponse, for the tokenization call. */
    synchronized JsonObj paymentMethodAccessToken(String providerType) {
        String token = newToken();
        tokenizationTokens.add(token);
        return new JsonObj().put("token", token).put("merchantId", "standin-" + providerType.toLowerCase());
    }

    private final Set<String> tokenizationTokens = new HashSet<>();

    /** POST DIeComm/Ajax, PaymetricsTokenizationRequest -> PaymetricsTokenizationResponse. */
    synchronized BackendStandIn.Reply tokenize(BackendStandIn.Call call) {
        JsonObj body = call.body();
        if (!tokenizationTokens.contains(body.optString("AccessToken", ""))) {
            return BackendStandIn.Reply.ok(new JsonObj().put("HasPassed", false).put("Message", "Unknown access token").put("Code", 401));
        }
        JsonArr fields = body.optJSONArray("FormFields");
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JsonObj field = fields.getJSONObject(i);
            if (field.optBoolean("IsToTokenize") && !field.optString("Value", "").matches("\\d{12,19}")) {
                return BackendStandIn.Reply.ok(new JsonObj().put("HasPassed", false).put("Message", "Invalid card number").put("Code", 400));
            }
            if (field.optBoolean("IsToTokenize")) tokenizedNumbers.put(body.getString("AccessToken"), field.getString("Value"));
        }
        return BackendStandIn.Reply.ok(new JsonObj().put("HasPassed", true).put("Message", JsonObj.NULL).put("Code", 200));
    }

    /** accessToken -> the card number tokenized under it. */
    private final Map<String, String> tokenizedNumbers = new HashMap<>();

    /** AddPaymentMethodRequest: a card's numberToken (the tokenization's access token) stands for the number tokenized under it. */
    synchronized JsonObj detokenized(JsonObj request) {
        JsonObj card = request.optJSONObject("creditCard");
        if (card != null && tokenizedNumbers.containsKey(card.optString("numberToken"))) {
            card.put("number", tokenizedNumbers.get(card.getString("numberToken")));
        }
        return request;
    }

    private static String mask(String value) {
        if (value == null || value.length() < 4) return "****";
        return value.charAt(0) + "****" + value.substring(value.length() - 3);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
