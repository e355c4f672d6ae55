/*
 * Supplies the Moshi instance from NetworkModule.moshi(). KeyStoreCipherFactory, RestClientFactory
 * and ServiceClientFactory take providers of this type.
 */
package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements dagger.internal.Factory<Moshi> {
    public final NetworkModule component;

    public MoshiFactory(NetworkModule networkModule) {
        this.component = networkModule;
    }

    public static MoshiFactory create(NetworkModule networkModule) {
        return new MoshiFactory(networkModule);
    }

    public static Moshi provideMoshi(NetworkModule networkModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.moshi());
    }

    @Override
    public Moshi get() {
        // Each call asks the module again and throws on a null result.
        return provideMoshi(this.component);
    }
}
