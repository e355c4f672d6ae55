/*
 * Supplies the Application held by ApplicationModule, checked for null, with no providers to
 * resolve.
 */
package app.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Application comes from the module's provideApplication; no other input is needed.
 */
public final class ApplicationFactory implements Factory<Application> {
  public final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Delegates to the static method, so injected callers and direct callers share the same null
    // check.
    return provideApplication(module);
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
