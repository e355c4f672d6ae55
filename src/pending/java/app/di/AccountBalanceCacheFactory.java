package app.di;

import aq.d_2;
import aq.g_2;
import com.fentero.core.data.local.cache.AccountBalanceCache;

/**
 * Needs only CacheModule; the cache comes from provideAccountBalanceCache each time get() runs.
 */
public final class AccountBalanceCacheFactory implements d_2 {
    public final CacheModule module;

    public AccountBalanceCacheFactory(CacheModule module) {
        this.module = module;
    }

    public static AccountBalanceCacheFactory create(CacheModule module) {
        return new AccountBalanceCacheFactory(module);
    }

    public static AccountBalanceCache provideAccountBalanceCache(CacheModule instance) {
        return g_2.d(instance.provideAccountBalanceCache());
    }

    @Override
    public AccountBalanceCache get() {
        return provideAccountBalanceCache(module);
    }
}
