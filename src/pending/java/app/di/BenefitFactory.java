package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.SessionAnalytics;
import orders.ui.ApprovePaymentViewModel;

public abstract class BenefitFactory implements d_2 {
   /**
    * Takes SessionAnalytics, not CheckoutActions, and forwards it to
    * provideApprovePaymentViewModel.
    */
   public static ApprovePaymentViewModel provideBenefit(ProvidersModule instance, SessionAnalytics analytics) {
      return (ApprovePaymentViewModel) g_2.d(instance.provideApprovePaymentViewModel(analytics));
   }
}
