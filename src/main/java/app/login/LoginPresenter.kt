package app.login

import app.analytics.CheckoutActions

/** The login presenter AppComponent2 supplies (ProvidersModule.provideLoginPresenter); no caller reads a member of it yet. */
class LoginPresenter(private val checkoutActions: CheckoutActions)
