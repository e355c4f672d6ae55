/*
 * Supplies an OrderRepository that ServiceModule assembles from a PharmacyService, three local
 * caches (prescription list, order list, account balance) and a ProfileRepository. The factory
 * stores the module plus one provider per input. get() resolves the five providers in declaration
 * order and forwards the values to the static provide, which also serves callers that already hold
 * them. Both paths end in a null check on the module's result.
 */
package app.di;

import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;
import app.remote.api.PharmacyService;

public final class OrdersSummaryFactory implements Factory<OrderRepository> {
  public final ServiceModule module;

  /**
   * Yields the PharmacyService, passed first to the module.
   */
  public final Provider<PharmacyService> keyProvider;

  public final Provider<PrescriptionListCache> prescriptionCacheProvider;

  public final Provider<OrderListCache> orderListCacheProvider;

  public final Provider<AccountBalanceCache> accountBalanceCacheProvider;

  /**
   * Yields the ProfileRepository, passed last to the module.
   */
  public final Provider<ProfileRepository> rxProvider;

  public OrdersSummaryFactory(
      ServiceModule module,
      Provider<PharmacyService> keyProvider,
      Provider<PrescriptionListCache> prescriptionCacheProvider,
      Provider<OrderListCache> orderListCacheProvider,
      Provider<AccountBalanceCache> accountBalanceCacheProvider,
      Provider<ProfileRepository> rxProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.prescriptionCacheProvider = prescriptionCacheProvider;
    this.orderListCacheProvider = orderListCacheProvider;
    this.accountBalanceCacheProvider = accountBalanceCacheProvider;
    this.rxProvider = rxProvider;
  }

  @Override
  public OrderRepository get() {
    // Each call resolves every provider again; whether the inputs are shared between
    // OrderRepository instances depends on how each provider is bound.
    return provide(
        module,
        keyProvider.get(),
        prescriptionCacheProvider.get(),
        orderListCacheProvider.get(),
        accountBalanceCacheProvider.get(),
        rxProvider.get());
  }

  public static OrdersSummaryFactory create(
      ServiceModule module,
      Provider<PharmacyService> keyProvider,
      Provider<PrescriptionListCache> prescriptionCacheProvider,
      Provider<OrderListCache> orderListCacheProvider,
      Provider<AccountBalanceCache> accountBalanceCacheProvider,
      Provider<ProfileRepository> rxProvider) {
    return new OrdersSummaryFactory(
        module,
        keyProvider,
        prescriptionCacheProvider,
        orderListCacheProvider,
        accountBalanceCacheProvider,
        rxProvider);
  }

  /**
   * Parameter order must match provideOrderRepository; all five types differ, so a swap fails to
   * compile. Throws NullPointerException if the module returns null.
   */
  public static OrderRepository provide(
      ServiceModule module,
      PharmacyService service,
      PrescriptionListCache prescriptionListCache,
      OrderListCache orderListCache,
      AccountBalanceCache accountBalanceCache,
      ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(
        module.provideOrderRepository(
        service,
        prescriptionListCache,
        orderListCache,
        accountBalanceCache,
        profileRepository));
  }
}
