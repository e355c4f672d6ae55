/*
 * Builds a ForceUpgradeInterceptor from a CartStateStore and a Moshi instance through
 * NetworkModule.buildForceUpgradeInterceptor. get() pulls both values from their providers, casts
 * them and defers to the static provideForceUpgradeInterceptor, which applies the null check.
 */
package app.di;

import app.state.CartStateStore;
import com.fentero.patient.data.remote.ForceUpgradeInterceptor;
import com.squareup.moshi.Moshi;

public final class ForceUpgradeInterceptorFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public final dagger.internal.Provider sessionProvider;

  public final dagger.internal.Provider moshiProvider;

  public ForceUpgradeInterceptorFactory(NetworkModule module,
      dagger.internal.Provider sessionProvider, dagger.internal.Provider moshiProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ForceUpgradeInterceptor get() {
    // sessionProvider is read before moshiProvider and must supply a CartStateStore. A wrong type
    // from either provider throws ClassCastException.
    return provideForceUpgradeInterceptor(module, (CartStateStore) sessionProvider.get(), (Moshi) moshiProvider.get());
  }

  public static ForceUpgradeInterceptorFactory create(NetworkModule module,
      dagger.internal.Provider sessionProvider, dagger.internal.Provider moshiProvider) {
    return new ForceUpgradeInterceptorFactory(module, sessionProvider, moshiProvider);
  }

  public static ForceUpgradeInterceptor provideForceUpgradeInterceptor(NetworkModule instance,
      CartStateStore store, Moshi moshi) {
    // A null interceptor from the module throws NullPointerException instead of reaching the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.buildForceUpgradeInterceptor(store, moshi));
  }
}
