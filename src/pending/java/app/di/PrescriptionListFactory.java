package app.di;

import app.analytics.CheckoutActions;
import app.common.PreferenceStore;
import app.prescription2.PrescriptionManager;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.cache.PrescriptionListCache;

/**
 * Builds PrescriptionManager through ServiceModule.provideFhService. The provider names do not
 * match the casts: clockProvider supplies a PreferenceStore and accountProvider supplies
 * CheckoutActions.
 */
public final class PrescriptionListFactory implements aq.d_2 {
  public final ServiceModule appModule;

  public final aq.h_2 sessionProvider;

  public final aq.h_2 cacheProvider;

  public final aq.h_2 clockProvider;

  public final aq.h_2 accountProvider;

  public PrescriptionListFactory(ServiceModule appModule,
      aq.h_2 sessionProvider, aq.h_2 cacheProvider,
      aq.h_2 clockProvider, aq.h_2 accountProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * The providers are read left to right on every call, and each value must match its cast.
   */
  @Override
  public PrescriptionManager get() {
    return providePrescriptionList(appModule, (PharmacyService) sessionProvider.get(), (PrescriptionListCache) cacheProvider.get(), (PreferenceStore) clockProvider.get(), (CheckoutActions) accountProvider.get());
  }

  public static PrescriptionListFactory create(ServiceModule appModule,
      aq.h_2 sessionProvider,
      aq.h_2 cacheProvider, aq.h_2 clockProvider,
      aq.h_2 accountProvider) {
    return new PrescriptionListFactory(appModule, sessionProvider, cacheProvider, clockProvider, accountProvider);
  }

  /**
   * The parameter names are shifted from their types. Keep the argument order, not the names,
   * aligned with provideFhService.
   */
  public static PrescriptionManager providePrescriptionList(ServiceModule instance,
      PharmacyService configSource, PrescriptionListCache clock, PreferenceStore account,
      CheckoutActions originProvider) {
    return (PrescriptionManager) aq.g_2.d(instance.provideFhService(configSource, clock, account, originProvider));
  }
}
