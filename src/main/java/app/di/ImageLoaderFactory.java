/*
 * Resolves its two inputs through providers only when get() runs, and delegates construction to
 * ImageLoaderModule.provideImageLoader, null-checking the result.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network2.SessionInterceptor;

/**
 * Yields the coil3.ImageLoader type that TrackerFactory consumes, built from a Context and a
 * SessionInterceptor.
 */
public final class ImageLoaderFactory implements Factory<coil3.ImageLoader> {
  public final ImageLoaderModule module;

  public final Provider<Context> contextProvider;

  /**
   * Resolved second, after the Context provider.
   */
  public final Provider<SessionInterceptor> sessionInterceptorProvider;

  public ImageLoaderFactory(ImageLoaderModule module, Provider<Context> contextProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public coil3.ImageLoader get() {
    // Java evaluates the arguments left to right, so Context is resolved before
    // SessionInterceptor; if the Context provider throws, the interceptor is never resolved. Each
    // call repeats both resolutions and the module call, so any sharing of loaders must come from
    // the module or an outer scope.
    return provideImageLoader(module, contextProvider.get(), sessionInterceptorProvider.get());
  }

  public static ImageLoaderFactory create(ImageLoaderModule module,
      Provider<Context> contextProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {
    return new ImageLoaderFactory(module, contextProvider, sessionInterceptorProvider);
  }

  public static coil3.ImageLoader provideImageLoader(ImageLoaderModule instance, Context context,
      SessionInterceptor sessionInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context, sessionInterceptor));
  }
}
