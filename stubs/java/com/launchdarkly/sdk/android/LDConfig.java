// Stand-in for the LaunchDarkly SDK's LDConfig (the SDK is not served by the registry): only the
// members the app calls.
package com.launchdarkly.sdk.android;

import java.util.Collections;
import java.util.Map;

public final class LDConfig {
    private final String mobileKey;
    private final Map<String, String> secondaryMobileKeys;

    private LDConfig(String mobileKey, Map<String, String> secondaryMobileKeys) {
        this.mobileKey = mobileKey;
        this.secondaryMobileKeys = secondaryMobileKeys;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public Map<String, String> getSecondaryMobileKeys() {
        return secondaryMobileKeys;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;
        private Map<String, String> secondaryMobileKeys = Collections.emptyMap();

        /**
         * This stub ignores the auto environment attributes choice. In the LaunchDarkly SDK,
         * Enabled adds application and device context attributes.
         */
        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            this.secondaryMobileKeys = secondaryMobileKeys;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, secondaryMobileKeys);
        }
    }
}
