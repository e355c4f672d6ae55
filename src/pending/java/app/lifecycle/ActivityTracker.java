/*
 * Turns Application activity callbacks into LifecycleObserver calls, naming each activity by the
 * identity the provider returns for it. Create, start and resume report a state change. Resume
 * also sends an identity update, as do stop and destroy. Pause and save-instance-state report
 * nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.observer.LifecycleObserver;

import app.lifecycle2.LifecycleState;

/**
 * Forwards activity lifecycle events to the observer.
 */

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final LifecycleObserver observer;
    public final ActivityIdentityProvider identityProvider;

    public ActivityTracker(LifecycleObserver inObserver, ActivityIdentityProvider inIdentityProvider) {

        observer = inObserver;
        identityProvider = inIdentityProvider;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        observer.onStateChanged(identityProvider.identify(activity), LifecycleState.ON_CREATE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        observer.onIdentityUpdated(identityProvider.identify(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // identify runs once for each observer call. With ActivityIdentifier, both calls yield
        // equal identities for the same activity, since the class name and identity hash code are
        // the same.
        observer.onStateChanged(identityProvider.identify(activity), LifecycleState.ON_RESUME);
        observer.onIdentityUpdated(identityProvider.identify(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        observer.onStateChanged(identityProvider.identify(activity), LifecycleState.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        observer.onIdentityUpdated(identityProvider.identify(activity));
    }
}
