package app.registration

import app.analytics.CheckoutActions

/** The already registered presenter base AppComponent2 supplies (ProvidersModule.provideAlreadyRegisteredPresenter); no caller reads a member of it yet. */
class AlreadyRegisteredPresenterBase(private val checkoutActions: CheckoutActions)
