/*
 * Wraps ServiceModule.provideAuthorizationLimitRepository, which takes no arguments, so the
 * factory holds only the module. get() delegates to the static provide on every call and does not
 * cache the result.
 */
package modules;

import app.di.ServiceModule;
import app.prescriptions.AuthorizationLimitRepository;

/**
 * Supplies the AuthorizationLimitRepository through ServiceModule.provideAuthorizationLimitRepository,
 * as the component calls it for the payment edit screens.
 */
public final class UserSessionFactory implements dagger.internal.Factory<AuthorizationLimitRepository> {
    public final ServiceModule module;

    public UserSessionFactory(ServiceModule module) {
        this.module = module;
    }

    public static UserSessionFactory create(ServiceModule module) {
        return new UserSessionFactory(module);
    }

    public static AuthorizationLimitRepository provide(ServiceModule module) {
        // A null from the module throws NullPointerException instead of reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthorizationLimitRepository());
    }

    @Override
    public AuthorizationLimitRepository get() {
        return provide(this.module);
    }
}
