/*
 * Static helper that asks ServiceModule for the AuthorizationLimitRepository with no other input,
 * throwing NullPointerException on null.
 */
package app.di;

public abstract class ProvidesAuthorizationLimitModule implements dagger.internal.Factory {
    public static app.prescriptions.AuthorizationLimitRepository provideAuthorizationLimitRepository(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthorizationLimitRepository());
    }
}
