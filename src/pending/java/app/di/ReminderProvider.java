package app.di;

import app.auth.LoginSessionManager;
import app.mfa.FactorInteractor;

public abstract class ReminderProvider implements aq.d_2<FactorInteractor> {
    /**
     * Returns a FactorInteractor that domainModule.provideLoginChecker builds from the
     * LoginSessionManager.
     */
    public static FactorInteractor provideReminder(DomainModule domainModule, LoginSessionManager loginSessionManager) {
        return (FactorInteractor) aq.g_2.d(domainModule.provideLoginChecker(loginSessionManager));
    }
}
