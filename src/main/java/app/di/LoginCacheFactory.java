/*
 * Supplies a LoginCache from CacheModule.provideLoginCache. That method takes no arguments, so the
 * factory holds only the module.
 */
package app.di;

import com.fentero.core.data.local.cache.LoginCache;

public final class LoginCacheFactory implements dagger.internal.Factory {
  public final CacheModule module;

  public LoginCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public LoginCache get() {
    return provideLoginCache(module);
  }

  public static LoginCacheFactory create(CacheModule module) {
    return new LoginCacheFactory(module);
  }

  public static LoginCache provideLoginCache(CacheModule instance) {
    // A null cache throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoginCache());
  }
}
