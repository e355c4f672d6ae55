package app.di;

import android.content.Context;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.address.data.StateListProvider;

/**
 * Keeps no StateListProvider: each get() reads the Context and calls the module again.
 */
public final class ContextLoaderFactory implements d_2<StateListProvider> {
  public final ServiceModule module;

  public final h_2<Context> contextProvider;

  public ContextLoaderFactory(ServiceModule module, h_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StateListProvider get() {
    return provide(module, contextProvider.get());
  }

  public static ContextLoaderFactory create(
      ServiceModule module, h_2<Context> contextProvider) {
    return new ContextLoaderFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; get() also routes here.
   */
  public static StateListProvider provide(ServiceModule module, Context context) {
    return g_2.d(module.provideStateListProvider(context));
  }
}
