/*
 * Supplies a CartFabController built by MainActivityModule.createCartController from six
 * dependencies resolved through providers. get() resolves each provider on every call and forwards
 * the values in the order the module method takes them. The static method does the same work for
 * callers that already hold the values, and a null from the module surfaces as a
 * NullPointerException.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import cart2.CartRepository;
import com.fentero.patient.ui.BaseActivity;
import app.navigation4.CartFabController;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;

public final class CartFabControllerFactory implements Factory<CartFabController> {
  public final MainActivityModule module;

  /**
   * The BaseActivity is resolved per call, so the controller gets whichever activity that provider
   * yields at that moment.
   */
  public final Provider<BaseActivity> activityProvider;

  public final Provider<Navigator2> navigator2Provider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<CheckoutActions> checkoutEventsProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Resolved last in get(), so a failure in any earlier provider means FeatureFlags is never
   * asked.
   */
  public final Provider<FeatureFlags> featureFlagsProvider;

  public CartFabControllerFactory(MainActivityModule module, Provider<BaseActivity> activityProvider,
      Provider<Navigator2> navigator2Provider, Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckoutActions> checkoutEventsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigator2Provider = navigator2Provider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutEventsProvider = checkoutEventsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public CartFabController get() {
    // Left-to-right argument evaluation fixes the order: activity, Navigator2, CartRepository,
    // CheckoutActions, ProfileRepository, FeatureFlags. For example, three get() calls make
    // eighteen provider calls and three module calls.
    return provideCartFabController(module, activityProvider.get(), navigator2Provider.get(), cartRepositoryProvider.get(), checkoutEventsProvider.get(), profileRepositoryProvider.get(), featureFlagsProvider.get());
  }

  public static CartFabControllerFactory create(MainActivityModule module,
      Provider<BaseActivity> activityProvider, Provider<Navigator2> navigator2Provider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckoutActions> checkoutEventsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new CartFabControllerFactory(module, activityProvider, navigator2Provider, cartRepositoryProvider, checkoutEventsProvider, profileRepositoryProvider, featureFlagsProvider);
  }

  public static CartFabController provideCartFabController(MainActivityModule instance, BaseActivity activity,
      Navigator2 navigator2, CartRepository cartRepository, CheckoutActions checkoutEvents,
      ProfileRepository profileCachedRepository, FeatureFlags featureFlags) {
    // The ProfileRepository arrives under the parameter name profileCachedRepository and is passed
    // fifth.
    return Preconditions.checkNotNullFromProvides(instance.createCartController(activity, navigator2, cartRepository, checkoutEvents, profileCachedRepository, featureFlags));
  }
}
