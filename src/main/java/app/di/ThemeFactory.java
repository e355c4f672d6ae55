package app.di;

import android.content.Context;
import okhttp3.Interceptor;

/**
 * Builds Interceptor from a Context that is read from contextProvider on each get(). A value that is not
 * a Context fails the cast.
 */
public final class ThemeFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public final dagger.internal.Provider contextProvider;

  public ThemeFactory(NetworkModule module, dagger.internal.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideTheme(module, (Context) contextProvider.get());
  }

  public static ThemeFactory create(NetworkModule module,
      dagger.internal.Provider contextProvider) {
    return new ThemeFactory(module, contextProvider);
  }

  public static Interceptor provideTheme(NetworkModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideThemeProvider(context));
  }
}
