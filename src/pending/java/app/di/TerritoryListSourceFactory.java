package app.di;

import app.address.data.TerritoryListSource;
import aq.d_2;
import aq.g_2;

/**
 * Needs only the module; the source comes from provideTerritoryListSource.
 */
public final class TerritoryListSourceFactory implements d_2<TerritoryListSource> {
  public final ServiceModule module;

  public TerritoryListSourceFactory(ServiceModule module) {
    this.module = module;
  }

  /**
   * Each call goes to the module again.
   */
  @Override
  public TerritoryListSource get() {
    return provideTerritoryListSource(module);
  }

  public static TerritoryListSourceFactory create(ServiceModule module) {
    return new TerritoryListSourceFactory(module);
  }

  public static TerritoryListSource provideTerritoryListSource(ServiceModule instance) {
    return g_2.d(instance.provideTerritoryListSource());
  }
}
