/*
 * get() reads a Context from contextProvider on each call and passes it through the static
 * provideLocation, which checks the ServiceModule result for null. Callers that have a Context may
 * use provideLocation without building the factory.
 */
package app.di;

import android.content.Context;
import app.address.data.RegionListProvider;

/**
 * Builds RegionListProvider from ServiceModule.provideRegionListProvider and a Context.
 */
public final class LocationFactory implements dagger.internal.Factory {
  public final ServiceModule appModule;

  public final dagger.internal.Provider contextProvider;

  public LocationFactory(ServiceModule appModule, dagger.internal.Provider contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionListProvider get() {
    // A value from contextProvider that is not a Context throws ClassCastException.
    return provideLocation(appModule, (Context) contextProvider.get());
  }

  public static LocationFactory create(ServiceModule appModule,
      dagger.internal.Provider contextProvider) {
    return new LocationFactory(appModule, contextProvider);
  }

  public static RegionListProvider provideLocation(ServiceModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegionListProvider(context));
  }
}
