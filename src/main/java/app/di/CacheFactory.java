/*
 * Supplies a Cache from CacheModule.provideGenericCache, with only the module as input and a null
 * check on the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fentero.core.data.local.Cache;

public final class CacheFactory implements Factory<Cache> {
  public final CacheModule module;

  public CacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static CacheFactory create(CacheModule module) {
    return new CacheFactory(module);
  }

  public static Cache provideCache(CacheModule instance) {
    // Whether each get() yields a new Cache depends on the module.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericCache());
  }
}
