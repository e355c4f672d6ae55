package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.cart.usecase.PrescriptionCartRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import cart2.CartRepository;

/**
 * sessionProvider yields the ProfileRepository, tokenProvider the PrescriptionManager and
 * scopeProvider the CartRepository; all three are resolved on each get().
 */
public final class SyncFactory implements d_2<PrescriptionCartRepository> {
  public final CartUseCaseModule module;

  public final h_2<ProfileRepository> sessionProvider;

  public final h_2<PrescriptionManager> tokenProvider;

  public final h_2<CartRepository> scopeProvider;

  public SyncFactory(
      CartUseCaseModule module,
      h_2<ProfileRepository> sessionProvider,
      h_2<PrescriptionManager> tokenProvider,
      h_2<CartRepository> scopeProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PrescriptionCartRepository get() {
    return provide(module, sessionProvider.get(), tokenProvider.get(), scopeProvider.get());
  }

  /**
   * Takes the same three sources as the constructor, in the same order.
   */
  public static SyncFactory create(
      CartUseCaseModule module,
      h_2<ProfileRepository> sessionProvider,
      h_2<PrescriptionManager> tokenProvider,
      h_2<CartRepository> scopeProvider) {
    return new SyncFactory(module, sessionProvider, tokenProvider, scopeProvider);
  }

  /**
   * Order matches provideGetPrescriptionsUseCase: profile repository, prescription manager, cart
   * repository; get() calls this too.
   */
  public static PrescriptionCartRepository provide(
      CartUseCaseModule module,
      ProfileRepository profileRepository,
      PrescriptionManager prescriptionManager,
      CartRepository cartRepository) {
    return g_2.d(
        module.provideGetPrescriptionsUseCase(
        profileRepository, prescriptionManager, cartRepository));
  }
}
