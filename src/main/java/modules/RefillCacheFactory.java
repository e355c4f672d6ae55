/*
 * Hands out the refill cache from CacheModule.provideRefillCache and needs no other dependencies;
 * get() calls the static method on each request.
 */
package modules;

import app.di.CacheModule;

/**
 * Supplies Object through CacheModule.provideRefillCache, as the component calls it.
 */
public final class RefillCacheFactory implements dagger.internal.Factory {
    public final CacheModule module;

    public RefillCacheFactory(CacheModule module) {
        this.module = module;
    }

    public static RefillCacheFactory create(CacheModule module) {
        return new RefillCacheFactory(module);
    }

    public static Object provideRefillCache(CacheModule module) {
        // The result is null-checked and returned typed only as Object, so consumers must cast it.
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefillCache());
    }

    @Override
    public Object get() {
        return provideRefillCache(this.module);
    }
}
