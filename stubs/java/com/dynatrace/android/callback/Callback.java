// Stand-in for the Dynatrace OneAgent SDK's instrumentation callbacks (the agent is not served by
// the registry and reports to a monitoring server that can't be had): only the click callbacks the
// app calls (and the application start hook). Nothing is recorded or sent.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

public final class Callback {
    private Callback() {
    }

    public static void onCreate(Application application) {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }
}
