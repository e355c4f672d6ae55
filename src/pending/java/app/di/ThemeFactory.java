package app.di;

import android.content.Context;
import theme.Theme;

/**
 * Builds Theme from a Context that is read from contextProvider on each get(). A value that is not
 * a Context fails the cast.
 */
public final class ThemeFactory implements aq.d_2 {
  public final NetworkModule module;

  public final aq.h_2 contextProvider;

  public ThemeFactory(NetworkModule module, aq.h_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Theme get() {
    return provideTheme(module, (Context) contextProvider.get());
  }

  public static ThemeFactory create(NetworkModule module,
      aq.h_2 contextProvider) {
    return new ThemeFactory(module, contextProvider);
  }

  public static Theme provideTheme(NetworkModule instance, Context context) {
    return (Theme) aq.g_2.d(instance.provideThemeProvider(context));
  }
}
