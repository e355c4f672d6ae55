/*
 * Supplies an OrderListCache from CacheModule.provideOrderListCache. The cache needs no injected
 * dependency, so only the module is stored.
 */
package app.di;

import com.fentero.core.data.local.cache.OrderListCache;

public final class OrderListCacheFactory implements dagger.internal.Factory {
  public final CacheModule module;

  public OrderListCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public OrderListCache get() {
    return provideOrderListCache(module);
  }

  public static OrderListCacheFactory create(CacheModule module) {
    return new OrderListCacheFactory(module);
  }

  public static OrderListCache provideOrderListCache(CacheModule instance) {
    // This runs on every get(), and a null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderListCache());
  }
}
