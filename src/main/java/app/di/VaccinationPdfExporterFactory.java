/*
 * Supplies a VaccinationPdfExporter built by ServiceModule from a PharmacyService, a
 * ProfileRepository, a Tracker, a TempFileStore and CheckoutActions. The factory stores providers,
 * resolves all five on each get() in that order, and hands them to the static method. That method
 * forwards them to the module and throws NullPointerException on a null exporter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.navigation3.TempFileStore;
import app.navigation3.Tracker;
import app.profile2.ProfileRepository;
import beldadex.VaccinationPdfExporter;

public final class VaccinationPdfExporterFactory implements Factory<VaccinationPdfExporter> {
  public final ServiceModule module;

  public final Provider<PharmacyService> pharmacyServiceProvider;

  public final Provider<ProfileRepository> profileCachedRepositoryProvider;

  /**
   * The Tracker is held under the name imageManagerProvider and is passed third, as the module's
   * imageManager argument.
   */
  public final Provider<Tracker> imageManagerProvider;

  public final Provider<TempFileStore> tempFileStoreProvider;

  public final Provider<CheckoutActions> checkoutEventsProvider;

  public VaccinationPdfExporterFactory(ServiceModule module, Provider<PharmacyService> pharmacyServiceProvider,
      Provider<ProfileRepository> profileCachedRepositoryProvider,
      Provider<Tracker> imageManagerProvider, Provider<TempFileStore> tempFileStoreProvider,
      Provider<CheckoutActions> checkoutEventsProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
    this.profileCachedRepositoryProvider = profileCachedRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.tempFileStoreProvider = tempFileStoreProvider;
    this.checkoutEventsProvider = checkoutEventsProvider;
  }

  @Override
  public VaccinationPdfExporter get() {
    // Arguments resolve left to right; if the Tracker provider throws, TempFileStore and
    // CheckoutActions are never resolved. Two get() calls make ten provider calls and two module
    // calls.
    return provideVaccinationPdfExporter(module, pharmacyServiceProvider.get(), profileCachedRepositoryProvider.get(), imageManagerProvider.get(), tempFileStoreProvider.get(), checkoutEventsProvider.get());
  }

  public static VaccinationPdfExporterFactory create(ServiceModule module,
      Provider<PharmacyService> pharmacyServiceProvider,
      Provider<ProfileRepository> profileCachedRepositoryProvider,
      Provider<Tracker> imageManagerProvider, Provider<TempFileStore> tempFileStoreProvider,
      Provider<CheckoutActions> checkoutEventsProvider) {
    return new VaccinationPdfExporterFactory(module, pharmacyServiceProvider, profileCachedRepositoryProvider, imageManagerProvider, tempFileStoreProvider, checkoutEventsProvider);
  }

  public static VaccinationPdfExporter provideVaccinationPdfExporter(ServiceModule instance,
      PharmacyService pharmacyService, ProfileRepository profileCachedRepository, Tracker imageManager,
      TempFileStore tempFileStore, CheckoutActions checkoutEvents) {
    // The order matches the module method's parameters, so each value lands in its own slot.
    return Preconditions.checkNotNullFromProvides(instance.provideVaccinationPdfExporter(pharmacyService, profileCachedRepository, imageManager, tempFileStore, checkoutEvents));
  }
}
