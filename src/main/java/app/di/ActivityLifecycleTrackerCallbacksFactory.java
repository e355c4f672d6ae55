/*
 * Supplies ActivityLifecycleTrackerCallbacks by resolving a CheckoutActions value and handing it
 * to the ApplicationModule, with a null check on the result.
 */
package app.di;

import app.analytics.ActivityLifecycleTrackerCallbacks;
import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityLifecycleTrackerCallbacksFactory implements Factory<ActivityLifecycleTrackerCallbacks> {
  public final ApplicationModule module;

  public final Provider<CheckoutActions> checkoutActionsProvider;

  public ActivityLifecycleTrackerCallbacksFactory(ApplicationModule module,
      Provider<CheckoutActions> checkoutActionsProvider) {
    this.module = module;
    this.checkoutActionsProvider = checkoutActionsProvider;
  }

  @Override
  public ActivityLifecycleTrackerCallbacks get() {
    // Resolves CheckoutActions anew on each call, so one get() makes one provider call and one
    // module call.
    return provideActivityLifecycleTrackerCallbacks(module, checkoutActionsProvider.get());
  }

  public static ActivityLifecycleTrackerCallbacksFactory create(ApplicationModule module,
      Provider<CheckoutActions> checkoutActionsProvider) {
    return new ActivityLifecycleTrackerCallbacksFactory(module, checkoutActionsProvider);
  }

  public static ActivityLifecycleTrackerCallbacks provideActivityLifecycleTrackerCallbacks(
      ApplicationModule instance, CheckoutActions checkoutActions) {
    // The instance comes from the module's createEsiFeatureFlags method; a null return there
    // throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createEsiFeatureFlags(checkoutActions));
  }
}
