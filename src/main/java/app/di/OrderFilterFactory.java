/*
 * Supplies an OrderFilter from ContextStorageModule.provideStorage, given a Context resolved at
 * call time, with a null check.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.OrderFilter;

public final class OrderFilterFactory implements Factory<OrderFilter> {
  public final ContextStorageModule module;

  /**
   * The Context is not resolved at construction, only inside get().
   */
  public final Provider<Context> contextProvider;

  public OrderFilterFactory(ContextStorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderFilter get() {
    return provideOrderFilter(module, contextProvider.get());
  }

  public static OrderFilterFactory create(ContextStorageModule module, Provider<Context> contextProvider) {
    return new OrderFilterFactory(module, contextProvider);
  }

  public static OrderFilter provideOrderFilter(ContextStorageModule instance, Context context) {
    // The module method that builds it is provideStorage; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(context));
  }
}
