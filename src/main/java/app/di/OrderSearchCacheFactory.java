/*
 * Supplies an OrderSearchCache from CacheModule.provideOrderSearchCache. get() takes no provider
 * and simply delegates to the static method.
 */
package app.di;

import com.fentero.core.data.local.cache.OrderSearchCache;

public final class OrderSearchCacheFactory implements dagger.internal.Factory {
  public final CacheModule module;

  public OrderSearchCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public OrderSearchCache get() {
    return provideOrderSearchCache(module);
  }

  public static OrderSearchCacheFactory create(CacheModule module) {
    return new OrderSearchCacheFactory(module);
  }

  public static OrderSearchCache provideOrderSearchCache(CacheModule instance) {
    // The module is asked on each call, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderSearchCache());
  }
}
