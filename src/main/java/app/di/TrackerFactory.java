/*
 * Supplies a Tracker built by ImageLoaderModule.provideImageManager, resolving its two inputs
 * through providers only when get() runs. The static provideTracker makes the module call and the
 * null check. A second static method builds a PresenterBase from ProvidersModule and
 * CheckoutActions without touching the factory's fields.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.navigation3.Tracker;
import app.analytics.CheckoutActions;
import app.registration.PresenterBase;

/**
 * Consumes the coil3.ImageLoader type that ImageLoaderFactory yields, plus a Context.
 */
public final class TrackerFactory implements Factory<Tracker> {
  public final ImageLoaderModule module;

  public final Provider<coil3.ImageLoader> imageLoaderProvider;

  public final Provider<Context> contextProvider;

  public TrackerFactory(ImageLoaderModule module, Provider<coil3.ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the coil3.ImageLoader provider before the Context provider on each call.
   */
  @Override
  public Tracker get() {
    return provideTracker(module, imageLoaderProvider.get(), contextProvider.get());
  }

  public static TrackerFactory create(ImageLoaderModule module,
      Provider<coil3.ImageLoader> imageLoaderProvider, Provider<Context> contextProvider) {
    return new TrackerFactory(module, imageLoaderProvider, contextProvider);
  }

  /**
   * Passes the loader first and the Context second, matching provideImageManager; a null Tracker
   * throws NullPointerException.
   */
  public static Tracker provideTracker(ImageLoaderModule instance, coil3.ImageLoader imageLoader,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageManager(imageLoader, context));
  }

  /**
   * provide only forwards the tracker.
   */
  public static PresenterBase provide(ProvidersModule providersModule, CheckoutActions tracker) {
    // The PresenterBase comes from provideEmailVerificationPresenter, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        providersModule.provideEmailVerificationPresenter(tracker));
  }
}
