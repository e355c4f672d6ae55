package app.di;

import aq.d_2;
import aq.g_2;
import app.auth.LoginSessionManager;
import app.mfa.MfaDeviceChecker;

public abstract class DeviceFactory2 implements d_2 {
   /**
    * The session manager is forwarded unchanged to DomainModule.provideAuthChecker.
    */
   public static MfaDeviceChecker provideDevice(DomainModule instance, LoginSessionManager manager) {
      return (MfaDeviceChecker) g_2.d(instance.provideAuthChecker(manager));
   }
}
