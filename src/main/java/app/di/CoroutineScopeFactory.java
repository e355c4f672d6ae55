/*
 * Supplies a kotlinx.coroutines.CoroutineScope by resolving a CoroutineExceptionHandler and
 * passing it to CoroutineScopeModule.createCoroutineScope.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The kotlinx.coroutines.CoroutineExceptionHandler consumed here is the type ExceptionHandlerFactory yields, so the two factories are
 * linked.
 */
public final class CoroutineScopeFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
  public final CoroutineScopeModule module;

  /**
   * Resolved only inside get(), so building this factory does not create a handler.
   */
  public final Provider<kotlinx.coroutines.CoroutineExceptionHandler> exceptionHandlerProvider;

  public CoroutineScopeFactory(CoroutineScopeModule module,
      Provider<kotlinx.coroutines.CoroutineExceptionHandler> exceptionHandlerProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    // Every call resolves the handler and calls the module again; whether scopes or handlers are
    // shared between calls depends on the provider and the module.
    return provideCoroutineScope(module, exceptionHandlerProvider.get());
  }

  public static kotlinx.coroutines.CoroutineScope provideCoroutineScope(CoroutineScopeModule instance,
      kotlinx.coroutines.CoroutineExceptionHandler exceptionHandler) {
    // A null scope from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createCoroutineScope(exceptionHandler));
  }

  public static CoroutineScopeFactory create(CoroutineScopeModule module,
      Provider<kotlinx.coroutines.CoroutineExceptionHandler> exceptionHandlerProvider) {
    return new CoroutineScopeFactory(module, exceptionHandlerProvider);
  }
}
