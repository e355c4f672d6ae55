package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import com.fentero.patient.ui.BaseActivity;
import app.ui.host.ScreenHost;
import app.navigation4.NavigationMenuPresenter;
import app.navigation4.Navigator2;

/**
 * The ScreenHost built here is the type AppBarPresenterFactory consumes.
 */
public final class ScreenHostFactory implements d_2<ScreenHost> {
  public final MainActivityModule module;

  /**
   * Holds a NavigationMenuPresenter despite the name dispatcherProvider.
   */
  public final h_2<NavigationMenuPresenter> dispatcherProvider;

  public final h_2<Navigator2> navigator2Provider;

  public final h_2<BaseActivity> hostActivityProvider;

  public ScreenHostFactory(MainActivityModule module,
      h_2<NavigationMenuPresenter> dispatcherProvider,
      h_2<Navigator2> navigator2Provider, h_2<BaseActivity> hostActivityProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.navigator2Provider = navigator2Provider;
    this.hostActivityProvider = hostActivityProvider;
  }

  /**
   * Asks the menu presenter, navigator and host activity providers in that order on each call; no
   * instance is retained.
   */
  @Override
  public ScreenHost get() {
    return provideScreenHost(module, dispatcherProvider.get(), navigator2Provider.get(), hostActivityProvider.get());
  }

  public static ScreenHostFactory create(MainActivityModule module,
      h_2<NavigationMenuPresenter> dispatcherProvider,
      h_2<Navigator2> navigator2Provider, h_2<BaseActivity> hostActivityProvider) {
    return new ScreenHostFactory(module, dispatcherProvider, navigator2Provider, hostActivityProvider);
  }

  /**
   * The module method is createNavigationDelegate; its result is returned as the ScreenHost.
   */
  public static ScreenHost provideScreenHost(MainActivityModule instance,
      NavigationMenuPresenter dispatcher, Navigator2 navigator2, BaseActivity hostActivity) {
    return g_2.d(instance.createNavigationDelegate(dispatcher, navigator2, hostActivity));
  }
}
