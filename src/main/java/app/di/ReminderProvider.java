/*
 * Static-only factory that gets a FactorInteractor from DomainModule.provideLoginChecker using a
 * LoginSessionManager.
 */
package app.di;

import app.auth.LoginSessionManager;
import app.mfa.FactorInteractor;

public abstract class ReminderProvider implements dagger.internal.Factory<FactorInteractor> {
    public static FactorInteractor provideReminder(DomainModule domainModule, LoginSessionManager loginSessionManager) {
        // No cast is applied; a null result throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(domainModule.provideLoginChecker(loginSessionManager));
    }
}
