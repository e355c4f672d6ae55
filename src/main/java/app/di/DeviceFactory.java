/*
 * Wires a PharmacyService into ServiceModule.provideZalnoTroRepository to supply a
 * ZalnoTroRepository. get() reads the provider once per call, casts the value and goes through the
 * static provideDevice, where the null check happens.
 */
package app.di;

import app.lansatra.ZalnoTroRepository;
import app.remote.api.PharmacyService;

/**
 * Builds ZalnoTroRepository from ServiceModule.provideZalnoTroRepository. sessionProvider supplies a
 * PharmacyService, not a session.
 */
public final class DeviceFactory implements dagger.internal.Factory {
  public final ServiceModule sessionModule;

  public final dagger.internal.Provider sessionProvider;

  public DeviceFactory(ServiceModule sessionModule, dagger.internal.Provider sessionProvider) {
    this.sessionModule = sessionModule;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ZalnoTroRepository get() {
    // A provided value that is not a PharmacyService throws ClassCastException before the module
    // is called.
    return provideDevice(sessionModule, (PharmacyService) sessionProvider.get());
  }

  public static DeviceFactory create(ServiceModule sessionModule,
      dagger.internal.Provider sessionProvider) {
    return new DeviceFactory(sessionModule, sessionProvider);
  }

  public static ZalnoTroRepository provideDevice(ServiceModule instance,
      PharmacyService configSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideZalnoTroRepository(configSource));
  }
}
