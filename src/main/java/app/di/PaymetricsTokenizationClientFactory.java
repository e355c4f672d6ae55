/*
 * Supplies a PaymetricsTokenizationClient built by NetworkModule from a com.squareup.moshi.Moshi
 * instance and a TokenizationConfig. The factory holds providers for both inputs and resolves them
 * only when get() runs. It then delegates to the static method, which rejects a null client.
 */
package app.di;

import app.remote.api.PaymetricsTokenizationClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tokenization.TokenizationConfig;

public final class PaymetricsTokenizationClientFactory implements Factory<PaymetricsTokenizationClient> {
  public final NetworkModule module;

  /**
   * Resolved first in get(), so a failure here stops the TokenizationConfig from being resolved.
   */
  public final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public final Provider<TokenizationConfig> tokenizationConfigProvider;

  /**
   * Only stores the providers without calling them, so construction resolves neither the Moshi nor
   * the config object.
   */
  public PaymetricsTokenizationClientFactory(NetworkModule module, Provider<com.squareup.moshi.Moshi> moshiProvider,
      Provider<TokenizationConfig> tokenizationConfigProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.tokenizationConfigProvider = tokenizationConfigProvider;
  }

  /**
   * Resolves the com.squareup.moshi.Moshi value, then the TokenizationConfig, on every call; nothing
   * is cached.
   */
  @Override
  public PaymetricsTokenizationClient get() {
    return providePaymetricsTokenizationClient(module, moshiProvider.get(), tokenizationConfigProvider.get());
  }

  public static PaymetricsTokenizationClientFactory create(NetworkModule module,
      Provider<com.squareup.moshi.Moshi> moshiProvider,
      Provider<TokenizationConfig> tokenizationConfigProvider) {
    return new PaymetricsTokenizationClientFactory(module, moshiProvider, tokenizationConfigProvider);
  }

  public static PaymetricsTokenizationClient providePaymetricsTokenizationClient(NetworkModule instance,
      com.squareup.moshi.Moshi moshi, TokenizationConfig tokenizationConfig) {
    // A null client from createPaymetricsTokenizationClient throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPaymetricsTokenizationClient(moshi, tokenizationConfig));
  }
}
