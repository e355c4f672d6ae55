package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The du.l0_2 consumed here is the type ExceptionHandlerFactory yields, so the two factories are
 * linked.
 */
public final class CoroutineScopeFactory implements Factory<du.o0_2> {
  public final CoroutineScopeModule module;

  public final Provider<du.l0_2> exceptionHandlerProvider;

  public CoroutineScopeFactory(CoroutineScopeModule module,
      Provider<du.l0_2> exceptionHandlerProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  /**
   * Each call asks the handler provider again; the factory keeps nothing itself.
   */
  @Override
  public du.o0_2 get() {
    return provideCoroutineScope(module, exceptionHandlerProvider.get());
  }

  public static du.o0_2 provideCoroutineScope(CoroutineScopeModule instance,
      du.l0_2 exceptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.createCoroutineScope(exceptionHandler));
  }

  public static CoroutineScopeFactory create(CoroutineScopeModule module,
      Provider<du.l0_2> exceptionHandlerProvider) {
    return new CoroutineScopeFactory(module, exceptionHandlerProvider);
  }
}
