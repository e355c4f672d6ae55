/*
 * Reports the same states as ActivityTracker but from the pre-callbacks, so the observer learns of
 * create, start and resume before the activity's own handlers run. Post-resume, stop and destroy
 * send identity updates. The plain create, start and resume callbacks are left empty, so each
 * event is reported once, from its pre or post variant.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.observer.LifecycleObserver;

import app.lifecycle2.LifecycleState;

/**
 * Forwards activity lifecycle events to the observer.
 * Uses the pre- and post-callbacks, which require API level 29.
 */

public class ExtendedActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final LifecycleObserver observer;
    public final ActivityIdentityProvider identityProvider;

    public ExtendedActivityTracker(LifecycleObserver inObserver, ActivityIdentityProvider inIdentityProvider) {

        observer = inObserver;
        identityProvider = inIdentityProvider;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        observer.onStateChanged(identityProvider.identify(activity), LifecycleState.ON_CREATE);
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        observer.onStateChanged(identityProvider.identify(activity), LifecycleState.ON_START);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {

    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        observer.onStateChanged(identityProvider.identify(activity), LifecycleState.ON_RESUME);
    }

    /**
     * The resume identity update comes from the post-callback, after the ON_RESUME state change
     * sent by onActivityPreResumed. This keeps the same order as ActivityTracker's
     * onActivityResumed.
     */
    @Override
    public void onActivityPostResumed(Activity activity) {
        ComponentIdentity identity = identityProvider.identify(activity);

        observer.onIdentityUpdated(identity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        observer.onIdentityUpdated(identityProvider.identify(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        observer.onIdentityUpdated(identityProvider.identify(activity));
    }

    /**
     * Creation is already reported in onActivityPreCreated. Reporting it here as well would send
     * ON_CREATE twice for one activity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
