/*
 * get() reads a Context from contextProvider on each call and passes it, with the BiometricModule,
 * to the static provideResource, which holds the null check. Callers that have a Context can use
 * provideResource without building the factory.
 */
package app.di;

import android.content.Context;

/**
 * Builds a androidx.biometric.BiometricManager from BiometricModule.createBiometricManager and a Context.
 */
public final class ResourceFactory implements dagger.internal.Factory {
  public final BiometricModule module;

  public final dagger.internal.Provider contextProvider;

  public ResourceFactory(BiometricModule module, dagger.internal.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.biometric.BiometricManager get() {
    // A provided value that is not a Context throws ClassCastException.
    return provideResource(module, (Context) contextProvider.get());
  }

  public static ResourceFactory create(BiometricModule module,
      dagger.internal.Provider contextProvider) {
    return new ResourceFactory(module, contextProvider);
  }

  public static androidx.biometric.BiometricManager provideResource(BiometricModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBiometricManager(context));
  }
}
