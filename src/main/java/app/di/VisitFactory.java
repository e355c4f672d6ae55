/*
 * Produces a FeedbackSubmitter from a ProfileObserverHub and a PharmacyService via
 * DomainModule.provideProfileObservable, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.feedback.FeedbackSubmitter;
import app.remote.api.PharmacyService;
import app.profile2.ProfileObserverHub;

public abstract class VisitFactory implements Factory {
   public static FeedbackSubmitter provideVisit(DomainModule instance, ProfileObserverHub hub, PharmacyService service) {
      return Preconditions.checkNotNullFromProvides(instance.provideProfileObservable(hub, service));
   }
}
