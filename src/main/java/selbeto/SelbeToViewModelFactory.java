/*
 * Creates SelbeToHomeViewModel objects. Each get() pulls one value from each of the three stored
 * providers and passes them to newInstance, which calls the constructor. Nothing is cached, so
 * every get() returns a fresh view model. create() only wraps the providers, and none of them is
 * read until get().
 */
package selbeto;

import app.analytics.CartActions;
import app.data.selbeto.SelbeToRepository;
import app.profile2.ProfileRepository;
import com.fentero.patient.ui.selbeto.SelbeToHomeViewModel;

/**
 * Builds SelbeToHomeViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance (the view-model map of the component holds this factory).
 */
public final class SelbeToViewModelFactory implements dagger.internal.Factory<SelbeToHomeViewModel> {
    /**
     * Held untyped, so get() casts each value to the parameter type it fills.
     */
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider profileRepositoryProvider;
    public final dagger.internal.Provider selbeToTrackingProvider;

    public SelbeToViewModelFactory(dagger.internal.Provider repositoryProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider selbeToTrackingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.selbeToTrackingProvider = selbeToTrackingProvider;
    }

    public static SelbeToViewModelFactory create(dagger.internal.Provider repositoryProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider selbeToTrackingProvider) {
        return new SelbeToViewModelFactory(repositoryProvider, profileRepositoryProvider, selbeToTrackingProvider);
    }

    /**
     * Lets code that already holds the three values build the view model without providers.
     */
    public static SelbeToHomeViewModel newInstance(SelbeToRepository repository, ProfileRepository profileRepository, CartActions selbeToTracking) {
        return new SelbeToHomeViewModel(repository, profileRepository, selbeToTracking);
    }

    @Override
    public SelbeToHomeViewModel get() {
        // Providers are read in constructor order: repository, profile repository, then the
        // CartActions value named selbeToTracking.
        return newInstance((SelbeToRepository) repositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (CartActions) selbeToTrackingProvider.get());
    }
}
