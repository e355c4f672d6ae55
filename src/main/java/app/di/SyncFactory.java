/*
 * Supplies a PrescriptionCartRepository that CartUseCaseModule builds from a ProfileRepository, a
 * PrescriptionManager and a CartRepository. The factory keeps the module and one provider per
 * input. get() resolves them in that order on every call and forwards them to the static provide,
 * which can also be called with values already in hand. Both paths share the null check on the
 * module's result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cart.usecase.PrescriptionCartRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import cart2.CartRepository;

public final class SyncFactory implements Factory<PrescriptionCartRepository> {
  public final CartUseCaseModule module;

  /**
   * Yields the ProfileRepository, the first module argument.
   */
  public final Provider<ProfileRepository> sessionProvider;

  /**
   * Yields the PrescriptionManager, the second module argument.
   */
  public final Provider<PrescriptionManager> tokenProvider;

  /**
   * Yields the CartRepository, the third module argument.
   */
  public final Provider<CartRepository> scopeProvider;

  public SyncFactory(
      CartUseCaseModule module,
      Provider<ProfileRepository> sessionProvider,
      Provider<PrescriptionManager> tokenProvider,
      Provider<CartRepository> scopeProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PrescriptionCartRepository get() {
    return provide(module, sessionProvider.get(), tokenProvider.get(), scopeProvider.get());
  }

  public static SyncFactory create(
      CartUseCaseModule module,
      Provider<ProfileRepository> sessionProvider,
      Provider<PrescriptionManager> tokenProvider,
      Provider<CartRepository> scopeProvider) {
    return new SyncFactory(module, sessionProvider, tokenProvider, scopeProvider);
  }

  public static PrescriptionCartRepository provide(
      CartUseCaseModule module,
      ProfileRepository profileRepository,
      PrescriptionManager prescriptionManager,
      CartRepository cartRepository) {
    // Throws NullPointerException if the module returns null; the three parameter types differ, so
    // reordering them fails to compile.
    return Preconditions.checkNotNullFromProvides(
        module.provideGetPrescriptionsUseCase(
        profileRepository, prescriptionManager, cartRepository));
  }
}
