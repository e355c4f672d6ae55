package app.di;

import aq.d_2;
import aq.g_2;
import app.idcard.IdCardViewModel;
import app.idcard2.IdCardProvider;

/**
 * Abstract, no get(); provide builds from the IdCardViewModel argument.
 */
public abstract class ParserFactory2 implements d_2<IdCardProvider> {
  public static IdCardProvider provide(DomainModule domainModule, IdCardViewModel idCardViewModel) {
    return g_2.d(
        domainModule.provideIdCardRepository(idCardViewModel));
  }
}
