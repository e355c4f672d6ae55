/*
 * A Dagger factory. get() takes an AccountBalanceViewModel from the provider and passes it, with
 * the module, to the static provide. That method calls DomainModule.provideAccountInteractor and
 * rejects a null result.
 */
package app.di;

import app.account.AccountInteractor;
import account.balance.AccountBalanceViewModel;

/**
 * Supplies AccountInteractor through DomainModule.provideAccountInteractor, as the component calls it.
 */
public final class AccountInteractorFactory implements dagger.internal.Factory {
    public final DomainModule module;
    public final dagger.internal.Provider accountRepositoryProvider;

    public AccountInteractorFactory(DomainModule module, dagger.internal.Provider accountRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static AccountInteractorFactory create(DomainModule module, dagger.internal.Provider accountRepositoryProvider) {
        return new AccountInteractorFactory(module, accountRepositoryProvider);
    }

    public static AccountInteractor provide(DomainModule module, AccountBalanceViewModel accountRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountInteractor(accountRepository));
    }

    @Override
    public AccountInteractor get() {
        // The raw Provider returns Object, so the value is cast here. A provider of another type
        // fails at this line with ClassCastException.
        return provide(this.module, (AccountBalanceViewModel) this.accountRepositoryProvider.get());
    }
}
