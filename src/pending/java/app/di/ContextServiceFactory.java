package app.di;

import android.content.Context;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.location.LocationManager;

/**
 * Keeps no LocationManager of its own: every get() reads the Context and calls the module again.
 */
public final class ContextServiceFactory implements d_2<LocationManager> {
  public final ServiceModule module;

  public final h_2<Context> contextProvider;

  public ContextServiceFactory(ServiceModule module, h_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provide(module, contextProvider.get());
  }

  public static ContextServiceFactory create(
      ServiceModule module, h_2<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; get() routes through it too.
   */
  public static LocationManager provide(ServiceModule module, Context context) {
    return g_2.d(module.provideLocationManager(context));
  }
}
