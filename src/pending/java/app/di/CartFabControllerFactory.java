package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import cart2.CartRepository;
import com.fentero.patient.ui.BaseActivity;
import app.navigation4.CartFabController;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;

/**
 * Builds CartFabController from MainActivityModule and six providers, including the host
 * BaseActivity.
 */
public final class CartFabControllerFactory implements d_2<CartFabController> {
  public final MainActivityModule module;

  public final h_2<BaseActivity> activityProvider;

  public final h_2<Navigator2> navigator2Provider;

  public final h_2<CartRepository> cartRepositoryProvider;

  public final h_2<CheckoutActions> checkoutEventsProvider;

  public final h_2<ProfileRepository> profileRepositoryProvider;

  public final h_2<FeatureFlags> featureFlagsProvider;

  public CartFabControllerFactory(MainActivityModule module, h_2<BaseActivity> activityProvider,
      h_2<Navigator2> navigator2Provider, h_2<CartRepository> cartRepositoryProvider,
      h_2<CheckoutActions> checkoutEventsProvider,
      h_2<ProfileRepository> profileRepositoryProvider,
      h_2<FeatureFlags> featureFlagsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigator2Provider = navigator2Provider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutEventsProvider = checkoutEventsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * All six providers are asked on every call, left to right; the factory keeps no controller.
   */
  @Override
  public CartFabController get() {
    return provideCartFabController(module, activityProvider.get(), navigator2Provider.get(), cartRepositoryProvider.get(), checkoutEventsProvider.get(), profileRepositoryProvider.get(), featureFlagsProvider.get());
  }

  public static CartFabControllerFactory create(MainActivityModule module,
      h_2<BaseActivity> activityProvider, h_2<Navigator2> navigator2Provider,
      h_2<CartRepository> cartRepositoryProvider,
      h_2<CheckoutActions> checkoutEventsProvider,
      h_2<ProfileRepository> profileRepositoryProvider,
      h_2<FeatureFlags> featureFlagsProvider) {
    return new CartFabControllerFactory(module, activityProvider, navigator2Provider, cartRepositoryProvider, checkoutEventsProvider, profileRepositoryProvider, featureFlagsProvider);
  }

  /**
   * The module method is createCartController, and profileCachedRepository carries a
   * ProfileRepository. The values reach the module in this order.
   */
  public static CartFabController provideCartFabController(MainActivityModule instance, BaseActivity activity,
      Navigator2 navigator2, CartRepository cartRepository, CheckoutActions checkoutEvents,
      ProfileRepository profileCachedRepository, FeatureFlags featureFlags) {
    return g_2.d(instance.createCartController(activity, navigator2, cartRepository, checkoutEvents, profileCachedRepository, featureFlags));
  }
}
