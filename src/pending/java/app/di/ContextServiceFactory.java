/*
 * Supplies a LocationManager that ServiceModule builds from an Android Context. get() resolves the
 * Context provider on each call and passes it to the static provide, which wraps the module call
 * in a null check; create builds the factory from a module and a provider.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.location.LocationManager;

public final class ContextServiceFactory implements Factory<LocationManager> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public ContextServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provide(module, contextProvider.get());
  }

  public static ContextServiceFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static LocationManager provide(ServiceModule module, Context context) {
    // A null from provideLocationManager throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocationManager(context));
  }
}
