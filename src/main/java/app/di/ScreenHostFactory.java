/*
 * Supplies a ScreenHost built by MainActivityModule.createNavigationDelegate from a
 * NavigationMenuPresenter, a Navigator2 and the host BaseActivity. The three providers are stored
 * at construction and resolved in that order on every get(). The static method then forwards the
 * values and rejects a null host.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.fentero.patient.ui.BaseActivity;
import app.ui.host.ScreenHost;
import app.navigation4.NavigationMenuPresenter;
import app.navigation4.Navigator2;

public final class ScreenHostFactory implements Factory<ScreenHost> {
  public final MainActivityModule module;

  /**
   * Holds the NavigationMenuPresenter under the name dispatcherProvider; its value is the first
   * argument passed to the module.
   */
  public final Provider<NavigationMenuPresenter> dispatcherProvider;

  public final Provider<Navigator2> navigator2Provider;

  public final Provider<BaseActivity> hostActivityProvider;

  public ScreenHostFactory(MainActivityModule module,
      Provider<NavigationMenuPresenter> dispatcherProvider,
      Provider<Navigator2> navigator2Provider, Provider<BaseActivity> hostActivityProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.navigator2Provider = navigator2Provider;
    this.hostActivityProvider = hostActivityProvider;
  }

  @Override
  public ScreenHost get() {
    // Each call resolves all three inputs again, so the host is built from the BaseActivity the
    // provider currently yields.
    return provideScreenHost(module, dispatcherProvider.get(), navigator2Provider.get(), hostActivityProvider.get());
  }

  public static ScreenHostFactory create(MainActivityModule module,
      Provider<NavigationMenuPresenter> dispatcherProvider,
      Provider<Navigator2> navigator2Provider, Provider<BaseActivity> hostActivityProvider) {
    return new ScreenHostFactory(module, dispatcherProvider, navigator2Provider, hostActivityProvider);
  }

  public static ScreenHost provideScreenHost(MainActivityModule instance,
      NavigationMenuPresenter dispatcher, Navigator2 navigator2, BaseActivity hostActivity) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigationDelegate(dispatcher, navigator2, hostActivity));
  }
}
