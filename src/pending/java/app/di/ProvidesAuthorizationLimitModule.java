package app.di;

public abstract class ProvidesAuthorizationLimitModule implements aq.d_2 {
    /**
     * Needs nothing but the service module; no dependencies are passed in.
     */
    public static app.prescriptions.AuthorizationLimitRepository provideAuthorizationLimitRepository(ServiceModule module) {
        return (app.prescriptions.AuthorizationLimitRepository) aq.g_2.d(module.provideAuthorizationLimitRepository());
    }
}
