package app.di;

import app.remote.api.PharmacyService;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.prescriptions.PrescriptionRepository;

/**
 * Builds PrescriptionRepository from ServiceModule and the PharmacyService.
 */
public final class PrescriptionRepositoryFactory implements d_2<PrescriptionRepository> {
  public final ServiceModule module;

  public final h_2<PharmacyService> pharmacyServiceProvider;

  public PrescriptionRepositoryFactory(ServiceModule module, h_2<PharmacyService> pharmacyServiceProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
  }

  /**
   * Resolves the PharmacyService on each call; whether the same repository comes back depends on
   * the module, not on this class.
   */
  @Override
  public PrescriptionRepository get() {
    return providePrescriptionRepository(module, pharmacyServiceProvider.get());
  }

  public static PrescriptionRepositoryFactory create(ServiceModule module,
      h_2<PharmacyService> pharmacyServiceProvider) {
    return new PrescriptionRepositoryFactory(module, pharmacyServiceProvider);
  }

  /**
   * Static entry point for callers that already hold a PharmacyService.
   */
  public static PrescriptionRepository providePrescriptionRepository(ServiceModule instance,
      PharmacyService pharmacyService) {
    return g_2.d(instance.providePrescriptionRepository(pharmacyService));
  }
}
