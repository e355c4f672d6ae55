package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.melderel.MeldeRelBasePresenter;

public abstract class ScheduleFactory implements d_2 {
   /**
    * Actions and flags are forwarded to the module method in the same order.
    */
   public static MeldeRelBasePresenter provideSchedule(ProvidersModule instance, CheckoutActions actions, FeatureFlags flags) {
      return (MeldeRelBasePresenter) g_2.d(instance.provideMeldeRelBasePresenter(actions, flags));
   }
}
