/*
 * Supplies a TerritoryListSource from ServiceModule with no injected inputs, null-checking the
 * result.
 */
package app.di;

import app.address.data.TerritoryListSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerritoryListSourceFactory implements Factory<TerritoryListSource> {
  public final ServiceModule module;

  public TerritoryListSourceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TerritoryListSource get() {
    // Calls the module on every get(); whether the list source is shared depends on
    // provideTerritoryListSource.
    return provideTerritoryListSource(module);
  }

  public static TerritoryListSourceFactory create(ServiceModule module) {
    return new TerritoryListSourceFactory(module);
  }

  public static TerritoryListSource provideTerritoryListSource(ServiceModule instance) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTerritoryListSource());
  }
}
