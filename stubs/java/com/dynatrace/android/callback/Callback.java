// Stand-in for the Dynatrace OneAgent SDK's instrumentation callbacks (the agent is not served by
// the registry and reports to a monitoring server that can't be had): only the click callbacks the
// app calls. Nothing is recorded or sent.
package com.dynatrace.android.callback;

import android.view.View;

public final class Callback {
    private Callback() {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }
}
