/*
 * Supplies a PharmacyService by reading a retrofit2.Retrofit from sessionProvider and passing it
 * to NetworkModule.provideNetworkPatient. get() delegates to the static providePatient, which
 * callers holding a Retrofit can call directly and which rejects a null result.
 */
package app.di;

import app.remote.api.PharmacyService;

public final class PatientFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public final dagger.internal.Provider sessionProvider;

  public PatientFactory(NetworkModule module, dagger.internal.Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The value from sessionProvider is cast to retrofit2.Retrofit on each call, and any other type throws
   * ClassCastException.
   */
  @Override
  public PharmacyService get() {
    return providePatient(module, (retrofit2.Retrofit) sessionProvider.get());
  }

  public static PatientFactory create(NetworkModule module,
      dagger.internal.Provider sessionProvider) {
    return new PatientFactory(module, sessionProvider);
  }

  public static PharmacyService providePatient(NetworkModule instance, retrofit2.Retrofit sessionProvider) {
    // A null from provideNetworkPatient throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkPatient(sessionProvider));
  }
}
