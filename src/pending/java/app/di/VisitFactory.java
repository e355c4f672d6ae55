package app.di;

import aq.d_2;
import aq.g_2;
import app.feedback.FeedbackSubmitter;
import app.remote.api.PharmacyService;
import app.profile2.ProfileObserverHub;

public abstract class VisitFactory implements d_2 {
   /**
    * Hub, then service, are passed to provideProfileObservable; the result is cast to
    * FeedbackSubmitter.
    */
   public static FeedbackSubmitter provideVisit(DomainModule instance, ProfileObserverHub hub, PharmacyService service) {
      return (FeedbackSubmitter) g_2.d(instance.provideProfileObservable(hub, service));
   }
}
