package profile

import account.balance.AccountBalanceViewModel

/** The member repository AppComponent2 supplies (DomainModule.provideMemberRepository); no caller reads a member of it yet. */
class MemberRepository(private val accountRepository: AccountBalanceViewModel)
