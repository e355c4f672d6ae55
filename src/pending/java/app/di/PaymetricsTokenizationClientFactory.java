package app.di;

import app.remote.api.PaymetricsTokenizationClient;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import tokenization.TokenizationConfig;

/**
 * The client built here is the type PaymetricsTokenizationServiceFactory consumes, so changing it
 * affects that factory too.
 */
public final class PaymetricsTokenizationClientFactory implements d_2<PaymetricsTokenizationClient> {
  public final NetworkModule module;

  public final h_2<com.squareup.moshi.q_2> moshiProvider;

  public final h_2<TokenizationConfig> tokenizationConfigProvider;

  public PaymetricsTokenizationClientFactory(NetworkModule module, h_2<com.squareup.moshi.q_2> moshiProvider,
      h_2<TokenizationConfig> tokenizationConfigProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.tokenizationConfigProvider = tokenizationConfigProvider;
  }

  /**
   * Resolves the com.squareup.moshi.q_2 value, then the TokenizationConfig, on every call; nothing
   * is cached.
   */
  @Override
  public PaymetricsTokenizationClient get() {
    return providePaymetricsTokenizationClient(module, moshiProvider.get(), tokenizationConfigProvider.get());
  }

  public static PaymetricsTokenizationClientFactory create(NetworkModule module,
      h_2<com.squareup.moshi.q_2> moshiProvider,
      h_2<TokenizationConfig> tokenizationConfigProvider) {
    return new PaymetricsTokenizationClientFactory(module, moshiProvider, tokenizationConfigProvider);
  }

  /**
   * Static, so it can be called with values already in hand.
   */
  public static PaymetricsTokenizationClient providePaymetricsTokenizationClient(NetworkModule instance,
      com.squareup.moshi.q_2 moshi, TokenizationConfig tokenizationConfig) {
    return g_2.d(instance.createPaymetricsTokenizationClient(moshi, tokenizationConfig));
  }
}
