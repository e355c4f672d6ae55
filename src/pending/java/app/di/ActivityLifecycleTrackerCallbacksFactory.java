package app.di;

import app.analytics.ActivityLifecycleTrackerCallbacks;
import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import aq.h_2;

/**
 * Holds the module and a CheckoutActions provider; both fields are final and set only in the
 * constructor.
 */
public final class ActivityLifecycleTrackerCallbacksFactory implements d_2<ActivityLifecycleTrackerCallbacks> {
  public final ApplicationModule module;

  public final h_2<CheckoutActions> checkoutActionsProvider;

  public ActivityLifecycleTrackerCallbacksFactory(ApplicationModule module,
      h_2<CheckoutActions> checkoutActionsProvider) {
    this.module = module;
    this.checkoutActionsProvider = checkoutActionsProvider;
  }

  /**
   * Calls checkoutActionsProvider.get() on every invocation and keeps no result, so any reuse
   * depends on the provider and the module.
   */
  @Override
  public ActivityLifecycleTrackerCallbacks get() {
    return provideActivityLifecycleTrackerCallbacks(module, checkoutActionsProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ActivityLifecycleTrackerCallbacksFactory create(ApplicationModule module,
      h_2<CheckoutActions> checkoutActionsProvider) {
    return new ActivityLifecycleTrackerCallbacksFactory(module, checkoutActionsProvider);
  }

  public static ActivityLifecycleTrackerCallbacks provideActivityLifecycleTrackerCallbacks(
      ApplicationModule instance, CheckoutActions checkoutActions) {
    return g_2.d(instance.createActivityLifecycleTrackerCallbacks(checkoutActions));
  }
}
