/*
 * Supplies an androidx.core.app.NotificationManagerCompat by resolving a Context and passing it to
 * ApplicationModule, null-checking the result.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The result is whatever createNotificationManager returns for the resolved Context.
 */
public final class LocalBroadcastManagerFactory implements Factory<androidx.core.app.NotificationManagerCompat> {
  public final ApplicationModule module;

  /**
   * Only the Context is injected; the module is fixed at construction and reused for every call.
   */
  public final Provider<Context> contextProvider;

  public LocalBroadcastManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.core.app.NotificationManagerCompat get() {
    // A new Context resolution and module call happen on each get(); nothing is kept between
    // calls.
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static LocalBroadcastManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new LocalBroadcastManagerFactory(module, contextProvider);
  }

  public static androidx.core.app.NotificationManagerCompat provideLocalBroadcastManager(ApplicationModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createNotificationManager(context));
  }
}
