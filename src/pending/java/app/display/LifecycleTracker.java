/*
 * Connects activity lifecycle events to app logging. register builds an ActivityCallbacks with
 * this tracker passed in as a collaborator and hands it to the Application. Log text is forwarded
 * to AppLogger. Display changes go to AppLogger and, when it exists, to OneAgent's beacon sender.
 */
package app.display;

import android.app.Application;

import app.lifecycle.ActivityIdentifier;
import app.logging.AppLogger;
import app.oneagent.OneAgent;
import app.screen.ConfigurationListener;
import app.screen.DisplayInfo;

public class LifecycleTracker implements MessageSink, ConfigurationListener {

    /**
     * Holds the registered callbacks between register and unregister, and is null otherwise.
     */
    public ActivityCallbacks callbacks;

    @Override
    public void updateDisplay(DisplayInfo displayInfo) {
        AppLogger.getInstance().updateDisplayInfo(displayInfo);

        OneAgent mOneAgent = OneAgent.Companion.getInstance();
        // The agent instance can be absent, and then only AppLogger receives the display change.
        if (mOneAgent != null) {
            mOneAgent.getBeaconSender().onDisplayInfoChanged(displayInfo);
        }
    }

    @Override
    public void log(String message) {
        AppLogger.getInstance().log(message);
    }


    public void register(Application application) {
        callbacks = new ActivityCallbacks(new ActivityIdentifier(), this, new WindowInfoResolver(), this);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            // Cleared so that a repeated unregister call skips the Application call entirely.
            callbacks = null;
        }
    }
}
