/*
 * Three send paths for a JSONObject: timing values plus a suppressRetry flag, a timeout with
 * separate success and failure handlers, or just a callback and params.
 */
package app.analytics2;

import delivery.FailureHandler;

import org.json.JSONObject;

import payload.PayloadCallback;

// Sends JSON payloads.
public interface PayloadSender {

    void sendPayload(JSONObject payload, long flushIntervalMs, long initialDelayMs, PayloadCallback callback, boolean suppressRetry, Object[] params);

    void sendWithRetry(JSONObject payload, long timeoutMs, PayloadCallback onSuccess, FailureHandler onFailure);

    void sendEvent(JSONObject payload, PayloadCallback callback, Object[] params);
}
