/*
 * Supplies an IraEnrollmentCache from CacheModule.provideIraEnrollmentCache. get() and the static
 * method take the same path, and no provider is involved.
 */
package app.di;

import com.fentero.core.data.local.cache.IraEnrollmentCache;

public final class IraEnrollmentCacheFactory implements dagger.internal.Factory {
  public final CacheModule module;

  public IraEnrollmentCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public IraEnrollmentCache get() {
    return provideIraEnrollmentCache(module);
  }

  public static IraEnrollmentCacheFactory create(CacheModule module) {
    return new IraEnrollmentCacheFactory(module);
  }

  public static IraEnrollmentCache provideIraEnrollmentCache(CacheModule instance) {
    // Each call reaches the module, and if it returns null, NullPointerException is thrown here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIraEnrollmentCache());
  }
}
