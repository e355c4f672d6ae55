package app.di;

import aq.d_2;
import aq.g_2;
import app.presentation.ActionBaseState;

public abstract class ConfigFactory2 implements d_2 {
   /**
    * Needs no dependencies beyond the module instance itself.
    */
   public static ActionBaseState provideConfig(ProvidersModule instance) {
      return (ActionBaseState) g_2.d(instance.provideActionBaseState());
   }
}
