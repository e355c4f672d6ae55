/*
 * Supplies a PrescriptionFilterCache from CacheModule.providePrescriptionFilterCache, which takes
 * no inputs. get() forwards the stored module to the static method.
 */
package app.di;

import com.fentero.core.data.local.cache.PrescriptionFilterCache;

public final class PrescriptionFilterCacheFactory implements dagger.internal.Factory<PrescriptionFilterCache> {
    public final CacheModule component;

    public PrescriptionFilterCacheFactory(CacheModule cacheModule) {
        this.component = cacheModule;
    }

    public static PrescriptionFilterCacheFactory create(CacheModule cacheModule) {
        return new PrescriptionFilterCacheFactory(cacheModule);
    }

    public static PrescriptionFilterCache providePrescriptionFilterCache(CacheModule cacheModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cacheModule.providePrescriptionFilterCache());
    }

    @Override
    public PrescriptionFilterCache get() {
        // Every call asks the module again, and CacheModule decides whether the same cache comes
        // back each time.
        return providePrescriptionFilterCache(this.component);
    }
}
