package app.di;

import app.remote.api.PharmacyService;

/**
 * Builds PharmacyService from NetworkModule.provideNetworkPatient.
 */
public final class PatientFactory implements aq.d_2 {
  public final NetworkModule module;

  public final aq.h_2 sessionProvider;

  public PatientFactory(NetworkModule module, aq.h_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The value from sessionProvider is cast to dw.y_2 on each call, and any other type throws
   * ClassCastException.
   */
  @Override
  public PharmacyService get() {
    return providePatient(module, (dw.y_2) sessionProvider.get());
  }

  public static PatientFactory create(NetworkModule module,
      aq.h_2 sessionProvider) {
    return new PatientFactory(module, sessionProvider);
  }

  public static PharmacyService providePatient(NetworkModule instance, dw.y_2 sessionProvider) {
    return (PharmacyService) aq.g_2.d(instance.provideNetworkPatient(sessionProvider));
  }
}
