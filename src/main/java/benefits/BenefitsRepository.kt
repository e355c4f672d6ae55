package benefits

import account.balance.AccountBalanceViewModel
import config.FeatureToggles
import retrofit2.Retrofit
import session.SessionManager
import storage.ProfileStore

/** The benefits repository AppComponent2 supplies (DomainModule.provideBenefitsRepository); no caller reads a member of it yet. */
class BenefitsRepository(
    private val sessionManager: SessionManager,
    private val serviceClient: Retrofit,
    private val accountRepository: AccountBalanceViewModel,
    private val featureToggles: FeatureToggles,
    private val deviceInfo: Any,
    private val profileStore: ProfileStore
)
