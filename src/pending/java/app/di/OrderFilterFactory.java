package app.di;

import android.content.Context;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.common.OrderFilter;

/**
 * OrderFilter is built by the module's provideStorage from a Context.
 */
public final class OrderFilterFactory implements d_2<OrderFilter> {
  public final ContextStorageModule module;

  public final h_2<Context> contextProvider;

  public OrderFilterFactory(ContextStorageModule module, h_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on each call; nothing is cached.
   */
  @Override
  public OrderFilter get() {
    return provideOrderFilter(module, contextProvider.get());
  }

  public static OrderFilterFactory create(ContextStorageModule module, h_2<Context> contextProvider) {
    return new OrderFilterFactory(module, contextProvider);
  }

  public static OrderFilter provideOrderFilter(ContextStorageModule instance, Context context) {
    return g_2.d(instance.provideStorage(context));
  }
}
