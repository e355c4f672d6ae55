package app.di;

import app.address.data.AddressStore;
import app.remote.api.PharmacyService;
import aq.d_2;
import aq.g_2;
import aq.h_2;

/**
 * Builds AddressStore from ServiceModule and the PharmacyService.
 */
public final class AddressStoreFactory implements d_2<AddressStore> {
  public final ServiceModule module;

  public final h_2<PharmacyService> pharmacyServiceProvider;

  public AddressStoreFactory(ServiceModule module, h_2<PharmacyService> pharmacyServiceProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
  }

  /**
   * Resolves the PharmacyService on each call and keeps no store.
   */
  @Override
  public AddressStore get() {
    return provideAddressStore(module, pharmacyServiceProvider.get());
  }

  public static AddressStoreFactory create(ServiceModule module,
      h_2<PharmacyService> pharmacyServiceProvider) {
    return new AddressStoreFactory(module, pharmacyServiceProvider);
  }

  /**
   * Static, so a caller with a PharmacyService can build the store directly.
   */
  public static AddressStore provideAddressStore(ServiceModule instance, PharmacyService pharmacyService) {
    return g_2.d(instance.provideAddressStore(pharmacyService));
  }
}
