/*
 * Returns ProvidersModule.provideCoverageUpdateState() cast to ActionBaseState, throwing
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presentation.ActionBaseState;

public abstract class ConfigFactory2 implements Factory {
   public static ActionBaseState provideConfig(ProvidersModule instance) {
      return (ActionBaseState) Preconditions.checkNotNullFromProvides(instance.provideCoverageUpdateState());
   }
}
