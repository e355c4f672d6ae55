// Stand-in for the LaunchDarkly SDK's LDContext (com.launchdarkly:launchdarkly-android-client-sdk is
// not served by the registry): only the members the app calls.
package com.launchdarkly.sdk;

public final class LDContext {
    private final String key;

    private LDContext(String key) {
        this.key = key;
    }

    public static LDContext create(String key) {
        return new LDContext(key);
    }

    public String getKey() {
        return key;
    }
}
