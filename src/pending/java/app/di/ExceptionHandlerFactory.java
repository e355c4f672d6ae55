package app.di;

import aq.d_2;
import aq.g_2;

/**
 * Yields the du.l0_2 type that CoroutineScopeFactory consumes, and needs only the module.
 */
public final class ExceptionHandlerFactory implements d_2<du.l0_2> {
  public final CoroutineScopeModule module;

  public ExceptionHandlerFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public du.l0_2 get() {
    return provideExceptionHandler(module);
  }

  public static ExceptionHandlerFactory create(CoroutineScopeModule module) {
    return new ExceptionHandlerFactory(module);
  }

  public static du.l0_2 provideExceptionHandler(CoroutineScopeModule instance) {
    return g_2.d(instance.provideExceptionHandler());
  }
}
