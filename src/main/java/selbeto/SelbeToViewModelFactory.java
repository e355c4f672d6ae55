package selbeto;

import app.analytics.CartActions;
import app.data.selbeto.SelbeToRepository;
import app.profile2.ProfileRepository;
import com.fentero.patient.ui.selbeto.SelbeToViewModel2;

/**
 * Builds SelbeToViewModel2 through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance (the view-model map of the component holds this factory).
 */
public final class SelbeToViewModelFactory implements dagger.internal.Factory<SelbeToViewModel2> {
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

    public static SelbeToViewModel2 newInstance(SelbeToRepository repository, ProfileRepository profileRepository, CartActions selbeToTracking) {
        return new SelbeToViewModel2(repository, profileRepository, selbeToTracking);
    }

    @Override
    public SelbeToViewModel2 get() {
        return newInstance((SelbeToRepository) repositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (CartActions) selbeToTrackingProvider.get());
    }
}
