/*
 * Supplies a SelbeToCache from CacheModule.provideSelbeToCache, which takes no inputs. The
 * instance only keeps the module for get().
 */
package app.di;

import com.fentero.core.data.local.cache.SelbeToCache;

public final class SelbeToCacheFactory implements dagger.internal.Factory<SelbeToCache> {
    public final CacheModule component;

    public SelbeToCacheFactory(CacheModule cacheModule) {
        this.component = cacheModule;
    }

    public static SelbeToCacheFactory create(CacheModule cacheModule) {
        return new SelbeToCacheFactory(cacheModule);
    }

    public static SelbeToCache provideSelbeToCache(CacheModule cacheModule) {
        // checkNotNullFromProvides throws if the module returns null, so callers always get either
        // a cache or an exception.
        return dagger.internal.Preconditions.checkNotNullFromProvides(cacheModule.provideSelbeToCache());
    }

    /**
     * Each call goes back to provideSelbeToCache. Any reuse of the cache is left to
     * CacheModule.
     */
    @Override
    public SelbeToCache get() {
        return provideSelbeToCache(this.component);
    }
}
