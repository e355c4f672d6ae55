package app.di;

import aq.d_2;
import aq.g_2;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;

/**
 * Needs only the module; each get() calls provideFragmentScopedCacheManager again, so whether
 * callers share one manager is up to the module.
 */
public final class FragmentScopedCacheManagerFactory 
    implements d_2<FragmentScopedCacheManager> {
  public final CacheModule module;

  public FragmentScopedCacheManagerFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public FragmentScopedCacheManager get() {
    return provide(module);
  }

  public static FragmentScopedCacheManagerFactory create(CacheModule module) {
    return new FragmentScopedCacheManagerFactory(module);
  }

  public static FragmentScopedCacheManager provide(CacheModule module) {
    return g_2.d(module.provideFragmentScopedCacheManager());
  }
}
