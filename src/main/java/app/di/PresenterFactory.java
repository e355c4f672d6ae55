/*
 * Static provide builds a FingerprintSetupInteractorImpl through
 * DomainModule.provideFingerprintPrompt from a LoginSessionManager, FingerprintAuth,
 * PatientSessionStore and BaseActivity; the abstract class has no get(), so callers resolve all
 * four beforehand.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth.LoginSessionManager;
import app.common.FingerprintAuth;
import app.fingerprint.FingerprintSetupInteractorImpl;
import app.session.PatientSessionStore;
import com.fentero.patient.ui.BaseActivity;

public abstract class PresenterFactory implements Factory<FingerprintSetupInteractorImpl> {
  public static FingerprintSetupInteractorImpl provide(DomainModule domainModule,
      LoginSessionManager loginSessionManager, FingerprintAuth fingerprintAuth,
      PatientSessionStore sessionStore, BaseActivity activity) {

    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        domainModule.provideFingerprintPrompt(
        loginSessionManager, fingerprintAuth, sessionStore, activity));
  }
}
