package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the du.l0_2 type that CoroutineScopeFactory consumes, and needs only the module.
 */
public final class ExceptionHandlerFactory implements Factory<du.l0_2> {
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
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionHandler());
  }
}
