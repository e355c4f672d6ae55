/*
 * Supplies an IdCardCache from CacheModule.provideIdCardCache. That method needs no other
 * dependency, so the factory keeps only the module.
 */
package app.di;

import com.fentero.core.data.local.cache.IdCardCache;

public final class IdCardCacheFactory implements dagger.internal.Factory {
  public final CacheModule module;

  public IdCardCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public IdCardCache get() {
    return provideIdCardCache(module);
  }

  public static IdCardCacheFactory create(CacheModule module) {
    return new IdCardCacheFactory(module);
  }

  public static IdCardCache provideIdCardCache(CacheModule instance) {
    // The module is called anew on every get(), and a null cache throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIdCardCache());
  }
}
