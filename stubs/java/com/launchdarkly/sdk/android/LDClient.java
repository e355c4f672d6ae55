// Stand-in for the LaunchDarkly SDK's LDClient (the SDK is not served by the registry): no flag
// service is reached, so every variation returns the caller's default and events are dropped.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

import java.util.HashMap;
import java.util.Map;

public final class LDClient {
    private static final Map<String, LDClient> instances = new HashMap<>();
    private static LDClient primary;

    private LDClient() {
    }

    public static synchronized LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        primary = new LDClient();
        instances.put(config.getMobileKey(), primary);
        for (String key : config.getSecondaryMobileKeys().values()) {
            instances.put(key, new LDClient());
        }
        return primary;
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
        return defaultValue;
    }
}
