package payments

import account.balance.AccountBalanceViewModel
import config.FeatureToggles
import session.SessionManager

/** The payments repository AppComponent2 supplies (DomainModule.providePaymentsRepository); no caller reads a member of it yet. */
class PaymentsRepository(
    private val sessionManager: SessionManager,
    private val accountRepository: AccountBalanceViewModel,
    private val featureToggles: FeatureToggles
)
