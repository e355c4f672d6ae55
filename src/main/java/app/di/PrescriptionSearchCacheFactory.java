/*
 * Supplies a PrescriptionSearchCache from CacheModule.providePrescriptionSearchCache. The instance
 * holds only the module and forwards it to the static method on get().
 */
package app.di;

import com.fentero.core.data.local.cache.PrescriptionSearchCache;

public final class PrescriptionSearchCacheFactory implements dagger.internal.Factory<PrescriptionSearchCache> {
    public final CacheModule component;

    public PrescriptionSearchCacheFactory(CacheModule cacheModule) {
        this.component = cacheModule;
    }

    public static PrescriptionSearchCacheFactory create(CacheModule cacheModule) {
        return new PrescriptionSearchCacheFactory(cacheModule);
    }

    public static PrescriptionSearchCache providePrescriptionSearchCache(CacheModule cacheModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cacheModule.providePrescriptionSearchCache());
    }

    @Override
    public PrescriptionSearchCache get() {
        // Nothing is cached here: each call reaches the module, and a null result throws.
        return providePrescriptionSearchCache(this.component);
    }
}
