package app.di;

import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import prescription.filter.PrescriptionFilterInteractor;

/**
 * The cache comes before the ProfileRepository, matching the order of provideFilterStore. The
 * class itself cannot be instantiated.
 */
public abstract class FilterRepositoryFactory implements aq.d_2 {
  public static PrescriptionFilterInteractor provideFilterRepository(DomainModule instance,
      PrescriptionFilterCache prescriptionFilterCache, ProfileRepository persistenceStore) {
    return (PrescriptionFilterInteractor) aq.g_2.d(instance.provideFilterStore(prescriptionFilterCache, persistenceStore));
  }
}
