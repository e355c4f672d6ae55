/*
 * Supplies a MemberApi by giving NetworkModule.provideMemberApi a Retrofit instance; get() and the
 * static provide share one null-checked call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.remote.api.MemberApi;
import retrofit2.Retrofit;

/**
 * requestProvider yields the Retrofit value the MemberApi is built from; it is resolved again on every
 * get().
 */
public final class SettingsFactory implements Factory<MemberApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> requestProvider;

  public SettingsFactory(NetworkModule module, Provider<Retrofit> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public MemberApi get() {
    return provide(module, requestProvider.get());
  }

  public static SettingsFactory create(
      NetworkModule module, Provider<Retrofit> requestProvider) {
    return new SettingsFactory(module, requestProvider);
  }

  public static MemberApi provide(NetworkModule module, Retrofit request) {
    // Throws NullPointerException if the module returns null; callers already holding a Retrofit
    // can call this without a factory instance.
    return Preconditions.checkNotNullFromProvides(module.provideMemberApi(request));
  }
}
