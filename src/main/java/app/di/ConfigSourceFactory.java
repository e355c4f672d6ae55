/*
 * Supplies a SessionInterceptor from NetworkModule.provideSessionInterceptor. That method takes no
 * arguments, so the factory holds only the module.
 */
package app.di;

import app.network2.SessionInterceptor;

public final class ConfigSourceFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public ConfigSourceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SessionInterceptor get() {
    return provideConfigSource(module);
  }

  public static ConfigSourceFactory create(NetworkModule module) {
    return new ConfigSourceFactory(module);
  }

  public static SessionInterceptor provideConfigSource(NetworkModule instance) {
    // Each call asks the module again, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionInterceptor());
  }
}
