/*
 * Supplies an AccountBalanceCache by asking CacheModule for one; get() goes through the static
 * provideAccountBalanceCache, so both paths share the same null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fentero.core.data.local.cache.AccountBalanceCache;

public final class AccountBalanceCacheFactory implements Factory {
    public final CacheModule module;

    public AccountBalanceCacheFactory(CacheModule module) {
        this.module = module;
    }

    public static AccountBalanceCacheFactory create(CacheModule module) {
        return new AccountBalanceCacheFactory(module);
    }

    public static AccountBalanceCache provideAccountBalanceCache(CacheModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, and no
        // instance is kept, so each get() asks the module again.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountBalanceCache());
    }

    @Override
    public AccountBalanceCache get() {
        return provideAccountBalanceCache(module);
    }
}
