/*
 * Supplies a FragmentScopedCacheManager from CacheModule, which takes no inputs; get() calls the
 * module anew each time through the static provide, so any reuse of one instance comes from the
 * module or the binding, not from this factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;

public final class FragmentScopedCacheManagerFactory 
    implements Factory<FragmentScopedCacheManager> {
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
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentScopedCacheManager());
  }
}
