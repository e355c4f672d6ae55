package app.di;

import android.content.Context;

/**
 * Builds a t.e_2 from BiometricModule.createBiometricManager and a Context.
 */
public final class ResourceFactory implements aq.d_2 {
  public final BiometricModule module;

  public final aq.h_2 contextProvider;

  public ResourceFactory(BiometricModule module, aq.h_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * contextProvider is read on each call, and a value that is not a Context fails the cast.
   */
  @Override
  public t.e_2 get() {
    return provideResource(module, (Context) contextProvider.get());
  }

  public static ResourceFactory create(BiometricModule module,
      aq.h_2 contextProvider) {
    return new ResourceFactory(module, contextProvider);
  }

  public static t.e_2 provideResource(BiometricModule instance, Context context) {
    return (t.e_2) aq.g_2.d(instance.createBiometricManager(context));
  }
}
