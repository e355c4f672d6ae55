package app.di;

import aq.d_2;
import aq.g_2;
import app.auth.LoginSessionManager;
import app.common.FingerprintAuth;
import app.fingerprint.FingerprintSetupInteractorImpl;
import app.session.PatientSessionStore;
import com.fentero.patient.ui.BaseActivity;

/**
 * Abstract and without get(), so only the static provide is callable; the caller supplies every
 * dependency already resolved.
 */
public abstract class PresenterFactory implements d_2<FingerprintSetupInteractorImpl> {
  public static FingerprintSetupInteractorImpl provide(DomainModule domainModule,
      LoginSessionManager loginSessionManager, FingerprintAuth fingerprintAuth,
      PatientSessionStore sessionStore, BaseActivity activity) {

    return g_2.d(
        domainModule.provideFingerprintPrompt(
        loginSessionManager, fingerprintAuth, sessionStore, activity));
  }
}
