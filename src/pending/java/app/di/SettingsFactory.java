package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.remote.api.MemberApi;
import retrofit2.Retrofit;

/**
 * requestProvider yields the y_2 value the MemberApi is built from; it is resolved again on every
 * get().
 */
public final class SettingsFactory implements Factory<MemberApi> {
  public final NetworkModule module;

  public final Provider<y_2> requestProvider;

  public SettingsFactory(NetworkModule module, Provider<y_2> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public MemberApi get() {
    return provide(module, requestProvider.get());
  }

  public static SettingsFactory create(
      NetworkModule module, Provider<y_2> requestProvider) {
    return new SettingsFactory(module, requestProvider);
  }

  public static MemberApi provide(NetworkModule module, y_2 request) {
    return Preconditions.checkNotNullFromProvides(module.provideMemberApi(request));
  }
}
