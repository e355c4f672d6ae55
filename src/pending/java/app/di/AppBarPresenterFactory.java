package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.ui.host.AppBarPresenter;
import app.ui.host.ScreenHost;

/**
 * Consumes the ScreenHost type built by ScreenHostFactory.
 */
public final class AppBarPresenterFactory implements d_2<AppBarPresenter> {
  public final MainActivityModule module;

  public final h_2<ScreenHost> hostProvider;

  public AppBarPresenterFactory(MainActivityModule module, h_2<ScreenHost> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public AppBarPresenter get() {
    return provideAppBarPresenter(module, hostProvider.get());
  }

  public static AppBarPresenterFactory create(MainActivityModule module, h_2<ScreenHost> hostProvider) {
    return new AppBarPresenterFactory(module, hostProvider);
  }

  /**
   * The module method is createAppBarDelegate; its result is returned as the AppBarPresenter.
   */
  public static AppBarPresenter provideAppBarPresenter(MainActivityModule instance, ScreenHost host) {
    return g_2.d(instance.createAppBarDelegate(host));
  }
}
