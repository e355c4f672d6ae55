/*
 * Supplies an AppBarPresenter by resolving the ScreenHost and passing it to
 * MainActivityModule.createAppBarDelegate, null-checking the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ui.host.AppBarPresenter;
import app.ui.host.ScreenHost;

public final class AppBarPresenterFactory implements Factory<AppBarPresenter> {
  public final MainActivityModule module;

  /**
   * Resolved only when get() runs, not at construction.
   */
  public final Provider<ScreenHost> hostProvider;

  public AppBarPresenterFactory(MainActivityModule module, Provider<ScreenHost> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public AppBarPresenter get() {
    // Each call asks the provider and the module again, so instances are shared only if the
    // ScreenHost provider or the module hands back a shared one.
    return provideAppBarPresenter(module, hostProvider.get());
  }

  public static AppBarPresenterFactory create(MainActivityModule module, Provider<ScreenHost> hostProvider) {
    return new AppBarPresenterFactory(module, hostProvider);
  }

  public static AppBarPresenter provideAppBarPresenter(MainActivityModule instance, ScreenHost host) {
    return Preconditions.checkNotNullFromProvides(instance.createAppBarDelegate(host));
  }
}
