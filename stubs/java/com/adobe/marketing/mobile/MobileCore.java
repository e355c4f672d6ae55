// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (the Adobe SDK is not served by the
// registry): extensions register at once, the privacy status is kept here, and no hit is ever sent.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    private MobileCore() {
    }

    public static void setApplication(Application application) {
    }

    public static void registerExtensions(List<Class<?>> extensions, AdobeCallback<Object> completion) {
        if (completion != null) {
            completion.call(null);
        }
    }

    /** Configures the SDK with the launch environment id: nothing to configure here. */
    public static void b(String appId) {
    }

    public static void getPrivacyStatus(AdobeCallback<MobilePrivacyStatus> callback) {
        callback.call(privacyStatus);
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    /** Tracks an action with its context data: nothing is sent. */
    public static void m(String action, Map<String, String> contextData) {
    }

    /** Starts a lifecycle session: there is none here. */
    public static void i(Map<String, String> additionalContextData) {
    }

    /** Pauses the lifecycle session. */
    public static void h() {
    }
}
