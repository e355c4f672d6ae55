/*
 * Supplies a SelbeToRepository from ServiceModule, combining a PharmacyService with a
 * SelbeToCache. get() resolves the service provider, then the cache provider, and passes both to
 * the static provide. Callers with resolved values can call provide directly and still get the
 * null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.selbeto.SelbeToRepository;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.cache.SelbeToCache;

public final class SelbeToFactory implements Factory<SelbeToRepository> {
  public final ServiceModule module;

  /**
   * Yields the PharmacyService; resolved on every get().
   */
  public final Provider<PharmacyService> keyProvider;

  public final Provider<SelbeToCache> cacheProvider;

  public SelbeToFactory(
      ServiceModule module,
      Provider<PharmacyService> keyProvider,
      Provider<SelbeToCache> cacheProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SelbeToRepository get() {
    return provide(module, keyProvider.get(), cacheProvider.get());
  }

  public static SelbeToFactory create(
      ServiceModule module,
      Provider<PharmacyService> keyProvider,
      Provider<SelbeToCache> cacheProvider) {
    return new SelbeToFactory(module, keyProvider, cacheProvider);
  }

  public static SelbeToRepository provide(
      ServiceModule module, PharmacyService service, SelbeToCache cache) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSelbeToRepository(service, cache));
  }
}
