/*
 * Supplies a DrugSearchPresenter by resolving a PharmacyService and passing it to
 * ServiceModule.provideDrugSearchPresenter, with a null check.
 */
package app.di;

import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import drugsearch.DrugSearchPresenter;

public final class DrugSearchPresenterFactory implements Factory<DrugSearchPresenter> {
  public final ServiceModule module;

  /**
   * Held as a provider, so the service is not resolved until get() is called.
   */
  public final Provider<PharmacyService> pharmacyServiceProvider;

  public DrugSearchPresenterFactory(ServiceModule module, Provider<PharmacyService> pharmacyServiceProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
  }

  @Override
  public DrugSearchPresenter get() {
    // One get() makes one provider call and one module call; no result is cached here.
    return provideDrugSearchPresenter(module, pharmacyServiceProvider.get());
  }

  public static DrugSearchPresenterFactory create(ServiceModule module,
      Provider<PharmacyService> pharmacyServiceProvider) {
    return new DrugSearchPresenterFactory(module, pharmacyServiceProvider);
  }

  public static DrugSearchPresenter provideDrugSearchPresenter(ServiceModule instance, PharmacyService pharmacyService) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDrugSearchPresenter(pharmacyService));
  }
}
