package app.di;

import app.remote.api.PharmacyService;

/**
 * Builds PharmacyService from NetworkModule.provideNetworkPatient.
 */
public final class PatientFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public final dagger.internal.Provider sessionProvider;

  public PatientFactory(NetworkModule module, dagger.internal.Provider sessionProvider) {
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
      dagger.internal.Provider sessionProvider) {
    return new PatientFactory(module, sessionProvider);
  }

  public static PharmacyService providePatient(NetworkModule instance, dw.y_2 sessionProvider) {
    return (PharmacyService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkPatient(sessionProvider));
  }
}
