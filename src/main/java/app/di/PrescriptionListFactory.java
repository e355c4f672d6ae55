/*
 * get() reads four providers in declaration order, casts each value to the type
 * providePrescriptionManager takes, and hands them with the ServiceModule to the static
 * providePrescriptionList. Field order and cast order must stay in step, so each provider must
 * supply the type cast at its position. providePrescriptionList can be called directly when all
 * four values are at hand.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.common.PreferenceStore;
import app.prescription2.PrescriptionManager;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.cache.PrescriptionListCache;

/**
 * Builds PrescriptionManager through ServiceModule.providePrescriptionManager. The provider names do not
 * match the casts: clockProvider supplies a PreferenceStore and accountProvider supplies
 * CheckoutActions.
 */
public final class PrescriptionListFactory implements dagger.internal.Factory {
  public final ServiceModule appModule;

  public final dagger.internal.Provider sessionProvider;

  public final dagger.internal.Provider cacheProvider;

  public final dagger.internal.Provider clockProvider;

  public final dagger.internal.Provider accountProvider;

  /**
   * The providers are stored unread, and nothing is fetched until get() runs.
   */
  public PrescriptionListFactory(ServiceModule appModule,
      dagger.internal.Provider sessionProvider, dagger.internal.Provider cacheProvider,
      dagger.internal.Provider clockProvider, dagger.internal.Provider accountProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public PrescriptionManager get() {
    // The argument order here is PharmacyService, PrescriptionListCache, PreferenceStore,
    // CheckoutActions. Arguments are evaluated left to right, so sessionProvider is read first and
    // accountProvider last.
    return providePrescriptionList(appModule, (PharmacyService) sessionProvider.get(), (PrescriptionListCache) cacheProvider.get(), (PreferenceStore) clockProvider.get(), (CheckoutActions) accountProvider.get());
  }

  public static PrescriptionListFactory create(ServiceModule appModule,
      dagger.internal.Provider sessionProvider,
      dagger.internal.Provider cacheProvider, dagger.internal.Provider clockProvider,
      dagger.internal.Provider accountProvider) {
    return new PrescriptionListFactory(appModule, sessionProvider, cacheProvider, clockProvider, accountProvider);
  }

  /**
   * The parameter names are shifted from their types. Keep the argument order, not the names,
   * aligned with providePrescriptionManager.
   */
  public static PrescriptionManager providePrescriptionList(ServiceModule instance,
      PharmacyService configSource, PrescriptionListCache clock, PreferenceStore account,
      CheckoutActions originProvider) {
    // A null PrescriptionManager from the module throws NullPointerException rather than being
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePrescriptionManager(configSource, clock, account, originProvider));
  }
}
