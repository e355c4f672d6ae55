package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presentation.UrlProvider;

public abstract class SessionFactory implements Factory {
   /**
    * Result of provideDefaultHelper, passed through checkNotNullFromProvides and cast to UrlProvider.
    */
   public static UrlProvider provideSession(DomainModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideDefaultHelper());
   }
}
