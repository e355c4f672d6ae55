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
}
