package app.di;

import android.app.Application;
import aq.d_2;
import aq.g_2;

/**
 * The Application comes from the module's getApplication; no other input is needed.
 */
public final class ApplicationFactory implements d_2<Application> {
  public final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    return g_2.d(instance.getApplication());
  }
}
