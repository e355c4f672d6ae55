package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.data.selbeto.SelbeToRepository;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.cache.SelbeToCache;

/**
 * keyProvider yields the PharmacyService and cacheProvider the cache; both are resolved again on
 * every get().
 */
public final class SelbeToFactory implements d_2<SelbeToRepository> {
  public final ServiceModule module;

  public final h_2<PharmacyService> keyProvider;

  public final h_2<SelbeToCache> cacheProvider;

  public SelbeToFactory(
      ServiceModule module,
      h_2<PharmacyService> keyProvider,
      h_2<SelbeToCache> cacheProvider) {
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
      h_2<PharmacyService> keyProvider,
      h_2<SelbeToCache> cacheProvider) {
    return new SelbeToFactory(module, keyProvider, cacheProvider);
  }

  /**
   * Static form for callers already holding both; service comes first, cache second, as the module
   * expects.
   */
  public static SelbeToRepository provide(
      ServiceModule module, PharmacyService service, SelbeToCache cache) {
    return g_2.d(module.provideSelbeToRepository(service, cache));
  }
}
