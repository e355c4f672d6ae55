/*
 * Builds a Presentable for a given identity, using the provider to reach the application and
 * activity.
 */
package app.presentable;

public interface PresentableFactory {
    Presentable create(PresentableIdentity host, ActivityProvider activityProvider);
}
