package account

import data.ResourceProvider

/** The account security presenter AppComponent2 supplies (ProvidersModule.provideAccountSecurityPresenter); no caller reads a member of it yet. */
class AccountSecurityPresenter(private val resourceProvider: ResourceProvider)
