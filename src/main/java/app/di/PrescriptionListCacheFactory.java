/*
 * Supplies a PrescriptionListCache from CacheModule with no other dependencies. The instance only
 * stores the module for get().
 */
package app.di;

import com.fentero.core.data.local.cache.PrescriptionListCache;

public final class PrescriptionListCacheFactory implements dagger.internal.Factory<PrescriptionListCache> {
    public final CacheModule component;

    public PrescriptionListCacheFactory(CacheModule cacheModule) {
        this.component = cacheModule;
    }

    public static PrescriptionListCacheFactory create(CacheModule cacheModule) {
        return new PrescriptionListCacheFactory(cacheModule);
    }

    public static PrescriptionListCache providePrescriptionListCache(CacheModule cacheModule) {
        // Throws if providePrescriptionListCache returns null, so callers always get either a
        // cache or an exception.
        return dagger.internal.Preconditions.checkNotNullFromProvides(cacheModule.providePrescriptionListCache());
    }

    @Override
    public PrescriptionListCache get() {
        // This factory holds no cache instance.
        return providePrescriptionListCache(this.component);
    }
}
