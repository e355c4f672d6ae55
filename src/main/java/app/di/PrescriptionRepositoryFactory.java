/*
 * Supplies a PrescriptionRepository built by ServiceModule from a PharmacyService that is resolved
 * through its provider at call time, and rejects a null result.
 */
package app.di;

import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prescriptions.PrescriptionRepository;

public final class PrescriptionRepositoryFactory implements Factory<PrescriptionRepository> {
  public final ServiceModule module;

  /**
   * Not resolved at construction; only get() asks it.
   */
  public final Provider<PharmacyService> pharmacyServiceProvider;

  public PrescriptionRepositoryFactory(ServiceModule module, Provider<PharmacyService> pharmacyServiceProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
  }

  @Override
  public PrescriptionRepository get() {
    // Every call resolves the service and calls the module again, so repeated get() calls can give
    // different repositories unless the module or an outer scope shares one.
    return providePrescriptionRepository(module, pharmacyServiceProvider.get());
  }

  public static PrescriptionRepositoryFactory create(ServiceModule module,
      Provider<PharmacyService> pharmacyServiceProvider) {
    return new PrescriptionRepositoryFactory(module, pharmacyServiceProvider);
  }

  public static PrescriptionRepository providePrescriptionRepository(ServiceModule instance,
      PharmacyService pharmacyService) {
    return Preconditions.checkNotNullFromProvides(instance.providePrescriptionRepository(pharmacyService));
  }
}
