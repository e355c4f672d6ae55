package account

import app.account.AccountInteractor
import data.ResourceProvider

/** The account presenter AppComponent2 supplies (ProvidersModule.provideAccountPresenter); no caller reads a member of it yet. */
class AccountPresenter(private val accountInteractor: AccountInteractor, private val resourceProvider: ResourceProvider)
