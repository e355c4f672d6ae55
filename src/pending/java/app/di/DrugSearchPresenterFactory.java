package app.di;

import app.remote.api.PharmacyService;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import drugsearch.DrugSearchPresenter;

/**
 * Builds DrugSearchPresenter from ServiceModule with only the PharmacyService.
 */
public final class DrugSearchPresenterFactory implements d_2<DrugSearchPresenter> {
  public final ServiceModule module;

  public final h_2<PharmacyService> pharmacyServiceProvider;

  public DrugSearchPresenterFactory(ServiceModule module, h_2<PharmacyService> pharmacyServiceProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
  }

  /**
   * Resolves the PharmacyService on every call; the factory holds no presenter between calls.
   */
  @Override
  public DrugSearchPresenter get() {
    return provideDrugSearchPresenter(module, pharmacyServiceProvider.get());
  }

  public static DrugSearchPresenterFactory create(ServiceModule module,
      h_2<PharmacyService> pharmacyServiceProvider) {
    return new DrugSearchPresenterFactory(module, pharmacyServiceProvider);
  }

  /**
   * Static, so the presenter can be built from a PharmacyService already in hand.
   */
  public static DrugSearchPresenter provideDrugSearchPresenter(ServiceModule instance, PharmacyService pharmacyService) {
    return g_2.d(instance.provideDrugSearchPresenter(pharmacyService));
  }
}
