/*
 * Supplies an AddressStore built by ServiceModule from a PharmacyService, with the service
 * resolved lazily through its provider and the result checked for null.
 */
package app.di;

import app.address.data.AddressStore;
import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressStoreFactory implements Factory<AddressStore> {
  public final ServiceModule module;

  public final Provider<PharmacyService> pharmacyServiceProvider;

  public AddressStoreFactory(ServiceModule module, Provider<PharmacyService> pharmacyServiceProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
  }

  @Override
  public AddressStore get() {
    // The PharmacyService is resolved on every call; this factory caches neither it nor the store.
    return provideAddressStore(module, pharmacyServiceProvider.get());
  }

  public static AddressStoreFactory create(ServiceModule module,
      Provider<PharmacyService> pharmacyServiceProvider) {
    return new AddressStoreFactory(module, pharmacyServiceProvider);
  }

  public static AddressStore provideAddressStore(ServiceModule instance, PharmacyService pharmacyService) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressStore(pharmacyService));
  }
}
