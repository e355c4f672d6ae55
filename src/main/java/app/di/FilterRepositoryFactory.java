/*
 * Supplies a PrescriptionFilterInteractor by passing a PrescriptionFilterCache and a
 * ProfileRepository, in that order, to DomainModule.provideFilterStore. The abstract class is used
 * through its static method, which throws NullPointerException on a null result.
 */
package app.di;

import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import prescription.filter.PrescriptionFilterInteractor;

public abstract class FilterRepositoryFactory implements dagger.internal.Factory {
  public static PrescriptionFilterInteractor provideFilterRepository(DomainModule instance,
      PrescriptionFilterCache prescriptionFilterCache, ProfileRepository persistenceStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterStore(prescriptionFilterCache, persistenceStore));
  }
}
