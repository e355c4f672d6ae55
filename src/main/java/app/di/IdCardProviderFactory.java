/*
 * Builds an IdCardProvider by handing the IdCardViewModel to DomainModule.provideIdCardRepository.
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
 * so callers never receive null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.idcard.IdCardViewModel;
import app.idcard2.IdCardProvider;

/**
 * Abstract, no get(); provide builds from the IdCardViewModel argument.
 */
public abstract class IdCardProviderFactory implements Factory<IdCardProvider> {
  public static IdCardProvider provide(DomainModule domainModule, IdCardViewModel idCardViewModel) {
    return Preconditions.checkNotNullFromProvides(
        domainModule.provideIdCardRepository(idCardViewModel));
  }
}
