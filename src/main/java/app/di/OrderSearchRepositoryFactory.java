/*
 * Supplies a VerifyOrderView by passing a ProfileRepository, an OrderRepository, an
 * OrderSearchCache and a PaymentMethodRepository, in that order, to
 * DomainModule.provideOrderHistory.
 */
package app.di;

import com.fentero.core.data.local.cache.OrderSearchCache;
import app.orders.OrderRepository;
import app.payment.savingscards.PaymentMethodRepository;
import app.profile2.ProfileRepository;
import orders.ui.VerifyOrderView;

public abstract class OrderSearchRepositoryFactory implements dagger.internal.Factory {
  public static VerifyOrderView provideOrderSearchRepository(DomainModule instance,
      ProfileRepository accountRepository, OrderRepository orderRepository,
      OrderSearchCache orderSearchCache, PaymentMethodRepository eHealthService) {
    // Arguments are forwarded in parameter order, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderHistory(accountRepository, orderRepository, orderSearchCache, eHealthService));
  }
}
