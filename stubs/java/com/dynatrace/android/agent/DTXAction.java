// Stand-in for the Dynatrace OneAgent SDK's DTXAction (the agent is not served by the registry):
// only the members the app calls; events are kept on the action and nothing is sent.
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.List;

public class DTXAction {
    private final String name;
    private final List<String> events = new ArrayList<>();
    private boolean left;

    DTXAction(String name) {
        this.name = name;
    }

    public DTXAction reportEvent(String eventName) {
        events.add(eventName);
        return this;
    }

    public void leaveAction() {
        left = true;
    }
}
