package app.di;

import aq.d_2;
import aq.g_2;
import com.fentero.core.data.local.cache.CoveragesCache;

/**
 * Needs only the module; each get() calls provideCoveragesCache again, so any sharing of the cache
 * is the module's doing.
 */
public final class CoveragesCacheFactory implements d_2<CoveragesCache> {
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
    return g_2.d(module.provideCoveragesCache());
  }
}
