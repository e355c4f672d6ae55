// Stand-in for the LaunchDarkly SDK's LDClient (the SDK is not served by the registry): at init it reads
// the boolean flags once from the flag service at the `backend.url` setting (the backend stand-in's
// GET /msdk/evalx/contexts/{context}, as the SDK's polling does), and each variation answers the value
// found, else the caller's default (no setting, the service unreachable, or the flag not set). Events
// are dropped.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import config.AppConfig;

public final class LDClient {
    private static final Map<String, LDClient> instances = new HashMap<>();
    private static LDClient primary;

    private final Map<String, Boolean> flags;

    private LDClient(Map<String, Boolean> flags) {
        this.flags = flags;
    }

    public static synchronized LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        Map<String, Boolean> flags = fetchFlags(config.getMobileKey(), context);
        primary = new LDClient(flags);
        instances.put(config.getMobileKey(), primary);
        for (String key : config.getSecondaryMobileKeys().values()) {
            instances.put(key, new LDClient(flags));
        }
        return primary;
    }

    /** The boolean flags the service evaluates for the context; none where no service is set or it can't be read. */
    private static Map<String, Boolean> fetchFlags(String mobileKey, LDContext context) {
        String base = AppConfig.Companion.backendUrl();
        Map<String, Boolean> flags = new HashMap<>();
        if (base == null) return flags;
        try {
            String contextJson = new JSONObject().put("kind", "user").put("key", context.getKey()).toString();
            String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(contextJson.getBytes(StandardCharsets.UTF_8));
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/msdk/evalx/contexts/" + encoded).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Authorization", "api_key " + mobileKey);
            try (InputStream in = connection.getInputStream()) {
                JSONObject all = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = all.getJSONObject(key).opt("value");
                    if (value instanceof Boolean) flags.put(key, (Boolean) value);
                }
            }
        } catch (Exception e) {
            flags.clear();
        }
        return flags;
    }

    public static synchronized LDClient get() {
        if (primary == null) {
            throw new IllegalStateException("LDClient.get() called before init");
        }
        return primary;
    }

    public static synchronized LDClient getForMobileKey(String mobileKey) {
        LDClient client = instances.get(mobileKey);
        if (client == null) {
            throw new IllegalStateException("No client for key " + mobileKey);
        }
        return client;
    }

    public void track(String eventName) {
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        Boolean value = flags.get(key);
        return value == null ? defaultValue : value;
    }
}
