/*
 * Supplies a CoveragesCache from CacheModule with no further inputs; each get() asks the module
 * again through the static provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fentero.core.data.local.cache.CoveragesCache;

public final class CoveragesCacheFactory implements Factory<CoveragesCache> {
  public final CacheModule module;

  public CoveragesCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public CoveragesCache get() {
    return provide(module);
  }

  public static CoveragesCacheFactory create(CacheModule module) {
    return new CoveragesCacheFactory(module);
  }

  public static CoveragesCache provide(CacheModule module) {
    // Rejects a null cache from the module with NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideCoveragesCache());
  }
}
