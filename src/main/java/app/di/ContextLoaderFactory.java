/*
 * Supplies a StateListProvider that ServiceModule builds from an Android Context. get() resolves
 * the Context provider each time and forwards the value to the static provide, which wraps the
 * module call in a null check, so a null from the module surfaces as NullPointerException at
 * injection rather than later at use.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.address.data.StateListProvider;

public final class ContextLoaderFactory implements Factory<StateListProvider> {
  public final ServiceModule module;

  /**
   * Resolved on every get(), so the Context handed on is whatever this provider's binding yields
   * at that moment.
   */
  public final Provider<Context> contextProvider;

  public ContextLoaderFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StateListProvider get() {
    return provide(module, contextProvider.get());
  }

  public static ContextLoaderFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ContextLoaderFactory(module, contextProvider);
  }

  public static StateListProvider provide(ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideStateListProvider(context));
  }
}
