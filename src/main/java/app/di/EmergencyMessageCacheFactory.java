/*
 * Supplies an EmergencyMessageCache from CacheModule; create wraps the module in a factory, and
 * get() and the static provide both reach the module through one null-checked call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fentero.core.data.local.cache.EmergencyMessageCache;

public final class EmergencyMessageCacheFactory implements Factory<EmergencyMessageCache> {
  public final CacheModule module;

  public EmergencyMessageCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public EmergencyMessageCache get() {
    return provide(module);
  }

  public static EmergencyMessageCacheFactory create(CacheModule module) {
    return new EmergencyMessageCacheFactory(module);
  }

  public static EmergencyMessageCache provide(CacheModule module) {
    // A null from provideEmergencyMessageCache throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideEmergencyMessageCache());
  }
}
