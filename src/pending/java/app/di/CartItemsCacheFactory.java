package app.di;

import aq.d_2;
import aq.g_2;
import com.fentero.core.data.local.cache.CartItemsCache;

/**
 * Needs only the module; every get() calls provideCartItemsCache again, so sharing one cache
 * depends on the module.
 */
public final class CartItemsCacheFactory implements d_2<CartItemsCache> {
  public final CacheModule module;

  public CartItemsCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public CartItemsCache get() {
    return provide(module);
  }

  public static CartItemsCacheFactory create(CacheModule module) {
    return new CartItemsCacheFactory(module);
  }

  public static CartItemsCache provide(CacheModule module) {
    return g_2.d(module.provideCartItemsCache());
  }
}
