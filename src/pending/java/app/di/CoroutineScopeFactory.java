package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;

/**
 * The du.l0_2 consumed here is the type ExceptionHandlerFactory yields, so the two factories are
 * linked.
 */
public final class CoroutineScopeFactory implements d_2<du.o0_2> {
  public final CoroutineScopeModule module;

  public final h_2<du.l0_2> exceptionHandlerProvider;

  public CoroutineScopeFactory(CoroutineScopeModule module,
      h_2<du.l0_2> exceptionHandlerProvider) {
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
    return g_2.d(instance.createCoroutineScope(exceptionHandler));
  }

  public static CoroutineScopeFactory create(CoroutineScopeModule module,
      h_2<du.l0_2> exceptionHandlerProvider) {
    return new CoroutineScopeFactory(module, exceptionHandlerProvider);
  }
}
