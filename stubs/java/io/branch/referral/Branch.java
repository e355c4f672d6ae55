// Stand-in for the Branch deep-linking SDK's Branch class (io.branch.sdk.android:library is not
// served by the registry): only the members the app calls. No session is opened and nothing is sent.
package io.branch.referral;

import android.content.Context;

public class Branch {
    private static Branch instance;

    /** The SDK's start call from Application.onCreate: creates the one instance. */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    /** The SDK waits for sessionBuilder(..).init() instead of opening a session on its own. */
    public static void expectDelayedSessionInitialization(boolean expectDelayedInit) {
    }

    public static void enableLogging(io.branch.interfaces.IBranchLoggingCallbacks callback, BranchLogger.BranchLogLevel level) {
    }

    public static void setCallbackForTracingRequests(io.branch.interfaces.IBranchRequestTracingCallback callback) {
    }

    public static void setAPIUrl(String url) {
    }

    public static InitSessionBuilder sessionBuilder(android.app.Activity activity) {
        return new InitSessionBuilder();
    }

    public Branch setRequestMetadata(String key, String value) {
        return this;
    }

    public void setIdentity(String userId) {
    }

    public void logout() {
    }

    public interface BranchReferralInitListener {
        void onInitFinished(org.json.JSONObject referringParams, BranchError error);
    }

    /** init() reports at once a session with no referring data and no error. */
    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(android.net.Uri data) {
            return this;
        }

        public void init() {
            if (callback != null) {
                callback.onInitFinished(null, null);
            }
        }
    }
}
