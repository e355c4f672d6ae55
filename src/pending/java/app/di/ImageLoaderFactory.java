package app.di;

import android.content.Context;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.network2.SessionInterceptor;

/**
 * Yields the j8.s_2 type that TrackerFactory consumes, built from a Context and a
 * SessionInterceptor.
 */
public final class ImageLoaderFactory implements d_2<j8.s_2> {
  public final ImageLoaderModule module;

  public final h_2<Context> contextProvider;

  public final h_2<SessionInterceptor> sessionInterceptorProvider;

  public ImageLoaderFactory(ImageLoaderModule module, h_2<Context> contextProvider,
      h_2<SessionInterceptor> sessionInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  /**
   * Asks the Context provider, then the SessionInterceptor provider, on every call.
   */
  @Override
  public j8.s_2 get() {
    return provideImageLoader(module, contextProvider.get(), sessionInterceptorProvider.get());
  }

  public static ImageLoaderFactory create(ImageLoaderModule module,
      h_2<Context> contextProvider,
      h_2<SessionInterceptor> sessionInterceptorProvider) {
    return new ImageLoaderFactory(module, contextProvider, sessionInterceptorProvider);
  }

  /**
   * Static, so ready values can be passed in.
   */
  public static j8.s_2 provideImageLoader(ImageLoaderModule instance, Context context,
      SessionInterceptor sessionInterceptor) {
    return g_2.d(instance.provideImageLoader(context, sessionInterceptor));
  }
}
