// Stand-in for the Dynatrace OneAgent SDK's Dynatrace entry point (the agent is not served by the
// registry and reports to a monitoring server that can't be had): only the members the app calls.
// Actions are handed out but nothing is sent anywhere.
package com.dynatrace.android.agent;

public final class Dynatrace {
    private static volatile String userId;

    private Dynatrace() {
    }

    public static DTXAction enterAction(String actionName) {
        return new DTXAction(actionName);
    }

    public static void reportError(String errorName, Throwable throwable) {
    }

    public static void identifyUser(String user) {
        userId = user;
    }

    static String getUserId() {
        return userId;
    }
}
