/*
 * Supplies a CartItemsCache from CacheModule, which needs no other input; create builds the
 * factory, and each get() asks the module again through provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fentero.core.data.local.cache.CartItemsCache;

public final class CartItemsCacheFactory implements Factory<CartItemsCache> {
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
    // A null cache from the module is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(module.provideCartItemsCache());
  }
}
