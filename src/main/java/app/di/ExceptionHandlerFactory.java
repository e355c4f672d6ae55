/*
 * Supplies a CoroutineExceptionHandler from CoroutineScopeModule.provideExceptionHandler, checked
 * for null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the kotlinx.coroutines.CoroutineExceptionHandler type that CoroutineScopeFactory consumes, and needs only the module.
 */
public final class ExceptionHandlerFactory implements Factory<kotlinx.coroutines.CoroutineExceptionHandler> {
  public final CoroutineScopeModule module;

  public ExceptionHandlerFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.CoroutineExceptionHandler get() {
    // Calls the module on every get(); whether the same handler comes back each time depends on
    // provideExceptionHandler.
    return provideExceptionHandler(module);
  }

  public static ExceptionHandlerFactory create(CoroutineScopeModule module) {
    return new ExceptionHandlerFactory(module);
  }

  public static kotlinx.coroutines.CoroutineExceptionHandler provideExceptionHandler(CoroutineScopeModule instance) {
    // A null handler throws NullPointerException here rather than being passed on to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionHandler());
  }
}
