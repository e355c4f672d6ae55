/*
 * Supplies a ProfileObserverHub from ServiceModule.provideProfileRepositoryObservable with no
 * further inputs. OrderStatusFactory takes a provider of this type.
 */
package app.di;

import app.profile2.ProfileObserverHub;

public final class PrescriptionSourceFactory implements dagger.internal.Factory<ProfileObserverHub> {
    public final ServiceModule component;

    public PrescriptionSourceFactory(ServiceModule serviceModule) {
        this.component = serviceModule;
    }

    public static PrescriptionSourceFactory create(ServiceModule serviceModule) {
        return new PrescriptionSourceFactory(serviceModule);
    }

    public static ProfileObserverHub providePrescriptionSource(ServiceModule serviceModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideProfileRepositoryObservable());
    }

    @Override
    public ProfileObserverHub get() {
        // Each call asks the module again and throws on null. Whether the repository shares one
        // hub depends on how these providers are wired.
        return providePrescriptionSource(this.component);
    }
}
