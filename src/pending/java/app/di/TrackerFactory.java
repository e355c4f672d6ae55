package app.di;

import android.content.Context;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.navigation3.Tracker;

/**
 * Consumes the j8.s_2 type that ImageLoaderFactory yields, plus a Context.
 */
public final class TrackerFactory implements d_2<Tracker> {
  public final ImageLoaderModule module;

  public final h_2<j8.s_2> imageLoaderProvider;

  public final h_2<Context> contextProvider;

  public TrackerFactory(ImageLoaderModule module, h_2<j8.s_2> imageLoaderProvider,
      h_2<Context> contextProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the j8.s_2 provider before the Context provider on each call.
   */
  @Override
  public Tracker get() {
    return provideTracker(module, imageLoaderProvider.get(), contextProvider.get());
  }

  public static TrackerFactory create(ImageLoaderModule module,
      h_2<j8.s_2> imageLoaderProvider, h_2<Context> contextProvider) {
    return new TrackerFactory(module, imageLoaderProvider, contextProvider);
  }

  /**
   * The module method is provideImageManager; its result is returned as the Tracker.
   */
  public static Tracker provideTracker(ImageLoaderModule instance, j8.s_2 imageLoader,
      Context context) {
    return g_2.d(instance.provideImageManager(imageLoader, context));
  }
}
