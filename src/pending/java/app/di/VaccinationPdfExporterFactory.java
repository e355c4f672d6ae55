package app.di;

import app.analytics.CheckoutActions;
import app.remote.api.PharmacyService;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.navigation3.TempFileStore;
import app.navigation3.Tracker;
import app.profile2.ProfileRepository;
import beldadex.VaccinationPdfExporter;

/**
 * Builds VaccinationPdfExporter from ServiceModule and five providers.
 */
public final class VaccinationPdfExporterFactory implements d_2<VaccinationPdfExporter> {
  public final ServiceModule module;

  public final h_2<PharmacyService> pharmacyServiceProvider;

  public final h_2<ProfileRepository> profileCachedRepositoryProvider;

  /**
   * Supplies a Tracker; the name imageManagerProvider matches the module's provideImageManager
   * used in TrackerFactory.
   */
  public final h_2<Tracker> imageManagerProvider;

  public final h_2<TempFileStore> tempFileStoreProvider;

  public final h_2<CheckoutActions> checkoutEventsProvider;

  public VaccinationPdfExporterFactory(ServiceModule module, h_2<PharmacyService> pharmacyServiceProvider,
      h_2<ProfileRepository> profileCachedRepositoryProvider,
      h_2<Tracker> imageManagerProvider, h_2<TempFileStore> tempFileStoreProvider,
      h_2<CheckoutActions> checkoutEventsProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
    this.profileCachedRepositoryProvider = profileCachedRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.tempFileStoreProvider = tempFileStoreProvider;
    this.checkoutEventsProvider = checkoutEventsProvider;
  }

  /**
   * Asks all five providers left to right on each call; the exporter is not cached here.
   */
  @Override
  public VaccinationPdfExporter get() {
    return provideVaccinationPdfExporter(module, pharmacyServiceProvider.get(), profileCachedRepositoryProvider.get(), imageManagerProvider.get(), tempFileStoreProvider.get(), checkoutEventsProvider.get());
  }

  public static VaccinationPdfExporterFactory create(ServiceModule module,
      h_2<PharmacyService> pharmacyServiceProvider,
      h_2<ProfileRepository> profileCachedRepositoryProvider,
      h_2<Tracker> imageManagerProvider, h_2<TempFileStore> tempFileStoreProvider,
      h_2<CheckoutActions> checkoutEventsProvider) {
    return new VaccinationPdfExporterFactory(module, pharmacyServiceProvider, profileCachedRepositoryProvider, imageManagerProvider, tempFileStoreProvider, checkoutEventsProvider);
  }

  /**
   * The five values reach the module in this order.
   */
  public static VaccinationPdfExporter provideVaccinationPdfExporter(ServiceModule instance,
      PharmacyService pharmacyService, ProfileRepository profileCachedRepository, Tracker imageManager,
      TempFileStore tempFileStore, CheckoutActions checkoutEvents) {
    return g_2.d(instance.provideVaccinationPdfExporter(pharmacyService, profileCachedRepository, imageManager, tempFileStore, checkoutEvents));
  }
}
