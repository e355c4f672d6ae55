package app.di;

import android.content.Context;
import aq.d_2;
import aq.g_2;
import aq.h_2;

/**
 * The result is whatever createLocalBroadcastManager returns for the resolved Context.
 */
public final class LocalBroadcastManagerFactory implements d_2<q4.l_2> {
  public final ApplicationModule module;

  public final h_2<Context> contextProvider;

  public LocalBroadcastManagerFactory(ApplicationModule module, h_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context provider is asked on every call; nothing is cached here.
   */
  @Override
  public q4.l_2 get() {
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static LocalBroadcastManagerFactory create(ApplicationModule module, h_2<Context> contextProvider) {
    return new LocalBroadcastManagerFactory(module, contextProvider);
  }

  public static q4.l_2 provideLocalBroadcastManager(ApplicationModule instance, Context context) {
    return g_2.d(instance.createLocalBroadcastManager(context));
  }
}
