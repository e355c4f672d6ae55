/*
 * Abstract and without get(), so only the static provideAuthChecker is usable; it returns
 * DomainModule's AuthInteractorImpl and rejects null with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth.LoginSessionManager;
import app.mfa.CovidTestKitInteractor;

public abstract class AuthCheckerFactory implements Factory {
   /**
    * The session manager is forwarded unchanged to DomainModule.provideAuthChecker.
    */
   public static CovidTestKitInteractor provideAuthChecker(DomainModule instance, LoginSessionManager manager) {
      return Preconditions.checkNotNullFromProvides(instance.provideAuthChecker(manager));
   }
}
