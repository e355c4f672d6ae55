/*
 * Supplies AccountBalanceViewModel instances by pulling six dependencies from their providers and
 * passing them to ServiceModule.provideAccountBalanceViewModel. get() resolves every provider on
 * each call and delegates to the static provide method, which callers holding already-resolved
 * values can also use directly. create is a static alternative to the constructor, and the module
 * is held for the factory's lifetime.
 */
package app.di;

import account.balance.AccountBalanceViewModel;
import app.analytics.CheckoutActions;
import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.CoveragesCache;
import com.fentero.core.data.local.cache.IraEnrollmentCache;
import app.profile2.ProfileRepository;

/**
 * Holds providers rather than values, so nothing is resolved until get() runs, and building the
 * factory never touches the caches or the service.
 */
public final class AccountBalanceViewModelFactory implements Factory<AccountBalanceViewModel> {
  public final ServiceModule module;

  public final Provider<PharmacyService> pharmacyServiceProvider;

  public final Provider<AccountBalanceCache> accountBalanceCacheProvider;

  /**
   * Resolved third in get(), after the PharmacyService and AccountBalanceCache providers.
   */
  public final Provider<CoveragesCache> coveragesCacheProptyProvider;

  public final Provider<IraEnrollmentCache> iraEnrollmentCacheProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<CheckoutActions> checkoutEventsProvider;

  public AccountBalanceViewModelFactory(ServiceModule module, Provider<PharmacyService> pharmacyServiceProvider,
      Provider<AccountBalanceCache> accountBalanceCacheProvider,
      Provider<CoveragesCache> coveragesCacheProptyProvider,
      Provider<IraEnrollmentCache> iraEnrollmentCacheProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CheckoutActions> checkoutEventsProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
    this.accountBalanceCacheProvider = accountBalanceCacheProvider;
    this.coveragesCacheProptyProvider = coveragesCacheProptyProvider;
    this.iraEnrollmentCacheProvider = iraEnrollmentCacheProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.checkoutEventsProvider = checkoutEventsProvider;
  }

  @Override
  public AccountBalanceViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order;
    // if one throws, the later ones are not asked and no view model is built. Two calls to get()
    // mean two resolutions of each of the six providers.
    return provideAccountBalanceViewModel(module, pharmacyServiceProvider.get(), accountBalanceCacheProvider.get(), coveragesCacheProptyProvider.get(), iraEnrollmentCacheProvider.get(), profileRepositoryProvider.get(), checkoutEventsProvider.get());
  }

  public static AccountBalanceViewModelFactory create(ServiceModule module,
      Provider<PharmacyService> pharmacyServiceProvider,
      Provider<AccountBalanceCache> accountBalanceCacheProvider,
      Provider<CoveragesCache> coveragesCacheProptyProvider,
      Provider<IraEnrollmentCache> iraEnrollmentCacheProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CheckoutActions> checkoutEventsProvider) {
    // Same as calling the constructor; each factory built this way keeps its own fields.
    return new AccountBalanceViewModelFactory(module, pharmacyServiceProvider, accountBalanceCacheProvider, coveragesCacheProptyProvider, iraEnrollmentCacheProvider, profileRepositoryProvider, checkoutEventsProvider);
  }

  public static AccountBalanceViewModel provideAccountBalanceViewModel(ServiceModule instance,
      PharmacyService pharmacyService, AccountBalanceCache accountBalanceCache,
      CoveragesCache coveragesCacheProvider, IraEnrollmentCache iraEnrollmentCache,
      ProfileRepository profileCachedRepository, CheckoutActions checkoutEvents) {
    // Passes the values in the order the module method declares them; a null from the module
    // becomes a NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountBalanceViewModel(pharmacyService, accountBalanceCache, coveragesCacheProvider, iraEnrollmentCache, profileCachedRepository, checkoutEvents));
  }
}
