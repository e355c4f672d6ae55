package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.remote.api.MemberApi;
import dw.y_2;

/**
 * requestProvider yields the y_2 value the MemberApi is built from; it is resolved again on every
 * get().
 */
public final class SettingsFactory implements d_2<MemberApi> {
  public final NetworkModule module;

  public final h_2<y_2> requestProvider;

  public SettingsFactory(NetworkModule module, h_2<y_2> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public MemberApi get() {
    return provide(module, requestProvider.get());
  }

  public static SettingsFactory create(
      NetworkModule module, h_2<y_2> requestProvider) {
    return new SettingsFactory(module, requestProvider);
  }

  public static MemberApi provide(NetworkModule module, y_2 request) {
    return g_2.d(module.provideMemberApi(request));
  }
}
