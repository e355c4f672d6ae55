package app.di;

import android.content.Context;
import app.navigation3.TempFileStore;

/**
 * Builds TempFileStore from ContextModule.createContextService and a Context.
 */
public final class ContextWrapperFactory implements aq.d_2 {
  public final ContextModule module;

  public final aq.h_2 contextProvider;

  public ContextWrapperFactory(ContextModule module, aq.h_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read from contextProvider on each call, and a value that is not a Context fails
   * the cast.
   */
  @Override
  public TempFileStore get() {
    return provideContextWrapper(module, (Context) contextProvider.get());
  }

  public static ContextWrapperFactory create(ContextModule module,
      aq.h_2 contextProvider) {
    return new ContextWrapperFactory(module, contextProvider);
  }

  public static TempFileStore provideContextWrapper(ContextModule instance, Context context) {
    return (TempFileStore) aq.g_2.d(instance.createContextService(context));
  }
}
