package app.account

import account.balance.AccountBalanceViewModel

/** The account interactor AppComponent2 supplies (DomainModule.provideAccountInteractor); no caller reads a member of it yet. */
class AccountInteractor(private val accountRepository: AccountBalanceViewModel)
