package app.di;

import aq.d_2;
import aq.g_2;
import app.presentation.UrlProvider;

public abstract class SessionFactory implements d_2 {
   /**
    * Result of provideDefaultHelper, passed through g_2.d and cast to UrlProvider.
    */
   public static UrlProvider provideSession(DomainModule instance) {
      return (UrlProvider) g_2.d(instance.provideDefaultHelper());
   }
}
