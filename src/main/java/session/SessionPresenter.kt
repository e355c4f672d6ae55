package session

import common.UserSession

/** The session presenter AppComponent2 supplies (ProvidersModule.provideSessionPresenter); no caller reads a member of it yet. */
class SessionPresenter(private val userSession: UserSession)
