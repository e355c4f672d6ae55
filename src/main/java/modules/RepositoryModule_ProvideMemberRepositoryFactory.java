/*
 * Creates a MemberRepository from one dependency: get() resolves an AccountBalanceViewModel from
 * arg0Provider and passes it, with the DomainModule, to the static provideMemberRepository, which
 * calls the module and null-checks the result.
 */
package modules;

import account.balance.AccountBalanceViewModel;
import app.di.DomainModule;
import profile.MemberRepository;

/**
 * Supplies MemberRepository through DomainModule.provideMemberRepository, as the component calls it.
 */
public final class RepositoryModule_ProvideMemberRepositoryFactory implements dagger.internal.Factory {
    public final DomainModule module;
    /**
     * Object-typed; get() casts its value to AccountBalanceViewModel and fails with
     * ClassCastException otherwise.
     */
    public final dagger.internal.Provider arg0Provider;

    public RepositoryModule_ProvideMemberRepositoryFactory(DomainModule module, dagger.internal.Provider arg0Provider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
    }

    public static RepositoryModule_ProvideMemberRepositoryFactory create(DomainModule module, dagger.internal.Provider arg0Provider) {
        return new RepositoryModule_ProvideMemberRepositoryFactory(module, arg0Provider);
    }

    public static MemberRepository provideMemberRepository(DomainModule module, AccountBalanceViewModel arg0) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMemberRepository(arg0));
    }

    @Override
    public MemberRepository get() {
        // No caching: each call queries the provider and reruns the module.
        return provideMemberRepository(this.module, (AccountBalanceViewModel) this.arg0Provider.get());
    }
}
