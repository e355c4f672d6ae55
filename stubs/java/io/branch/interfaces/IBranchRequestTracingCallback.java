// Stand-in for the Branch deep-linking SDK's request tracing callback (io.branch.sdk.android:library is not served by the registry).
package io.branch.interfaces;

import org.json.JSONObject;

public interface IBranchRequestTracingCallback {
    void onRequestCompleted(String uri, JSONObject request, JSONObject response, String error, String requestUrl);
}
