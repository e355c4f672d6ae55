package app.di;

import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;
import app.remote.api.PharmacyService;

/**
 * Builds the OrderRepository from a service, three caches and the profile repository; keyProvider
 * yields the PharmacyService and rxProvider the ProfileRepository.
 */
public final class OrdersSummaryFactory implements d_2<OrderRepository> {
  public final ServiceModule module;

  public final h_2<PharmacyService> keyProvider;

  public final h_2<PrescriptionListCache> prescriptionCacheProvider;

  public final h_2<OrderListCache> orderListCacheProvider;

  public final h_2<AccountBalanceCache> accountBalanceCacheProvider;

  public final h_2<ProfileRepository> rxProvider;

  public OrdersSummaryFactory(
      ServiceModule module,
      h_2<PharmacyService> keyProvider,
      h_2<PrescriptionListCache> prescriptionCacheProvider,
      h_2<OrderListCache> orderListCacheProvider,
      h_2<AccountBalanceCache> accountBalanceCacheProvider,
      h_2<ProfileRepository> rxProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.prescriptionCacheProvider = prescriptionCacheProvider;
    this.orderListCacheProvider = orderListCacheProvider;
    this.accountBalanceCacheProvider = accountBalanceCacheProvider;
    this.rxProvider = rxProvider;
  }

  @Override
  public OrderRepository get() {
    // All five dependencies are resolved on every call, in parameter order, before the module
    // runs; nothing is cached here.
    return provide(
        module,
        keyProvider.get(),
        prescriptionCacheProvider.get(),
        orderListCacheProvider.get(),
        accountBalanceCacheProvider.get(),
        rxProvider.get());
  }

  /**
   * Takes the same five dependency sources as the constructor, in the same order.
   */
  public static OrdersSummaryFactory create(
      ServiceModule module,
      h_2<PharmacyService> keyProvider,
      h_2<PrescriptionListCache> prescriptionCacheProvider,
      h_2<OrderListCache> orderListCacheProvider,
      h_2<AccountBalanceCache> accountBalanceCacheProvider,
      h_2<ProfileRepository> rxProvider) {
    return new OrdersSummaryFactory(
        module,
        keyProvider,
        prescriptionCacheProvider,
        orderListCacheProvider,
        accountBalanceCacheProvider,
        rxProvider);
  }

  /**
   * Argument order must match provideOrderRepository: service, prescription list cache, order list
   * cache, account balance cache, profile repository.
   */
  public static OrderRepository provide(
      ServiceModule module,
      PharmacyService service,
      PrescriptionListCache prescriptionListCache,
      OrderListCache orderListCache,
      AccountBalanceCache accountBalanceCache,
      ProfileRepository profileRepository) {
    return g_2.d(
        module.provideOrderRepository(
        service,
        prescriptionListCache,
        orderListCache,
        accountBalanceCache,
        profileRepository));
  }
}
