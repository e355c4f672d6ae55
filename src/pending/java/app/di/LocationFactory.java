package app.di;

import android.content.Context;
import app.address.data.RegionListProvider;

/**
 * Builds RegionListProvider from ServiceModule.provideUgJService and a Context.
 */
public final class LocationFactory implements aq.d_2 {
  public final ServiceModule appModule;

  public final aq.h_2 contextProvider;

  public LocationFactory(ServiceModule appModule, aq.h_2 contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  /**
   * contextProvider is read on every call, so the Context used is whatever it supplies at that
   * moment.
   */
  @Override
  public RegionListProvider get() {
    return provideLocation(appModule, (Context) contextProvider.get());
  }

  public static LocationFactory create(ServiceModule appModule,
      aq.h_2 contextProvider) {
    return new LocationFactory(appModule, contextProvider);
  }

  public static RegionListProvider provideLocation(ServiceModule instance, Context context) {
    return (RegionListProvider) aq.g_2.d(instance.provideUgJService(context));
  }
}
