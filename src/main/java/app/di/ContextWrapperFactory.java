/*
 * Builds a TempFileStore by reading a Context from contextProvider and passing it to
 * ContextModule.createContextService. get() and the static provideContextWrapper share that path,
 * so both reject a null result.
 */
package app.di;

import android.content.Context;
import app.navigation3.TempFileStore;

public final class ContextWrapperFactory implements dagger.internal.Factory {
  public final ContextModule module;

  public final dagger.internal.Provider contextProvider;

  public ContextWrapperFactory(ContextModule module, dagger.internal.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TempFileStore get() {
    // The provider is read on every get(), and a value that is not a Context throws
    // ClassCastException.
    return provideContextWrapper(module, (Context) contextProvider.get());
  }

  public static ContextWrapperFactory create(ContextModule module,
      dagger.internal.Provider contextProvider) {
    return new ContextWrapperFactory(module, contextProvider);
  }

  public static TempFileStore provideContextWrapper(ContextModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createContextService(context));
  }
}
