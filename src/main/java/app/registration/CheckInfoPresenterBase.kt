package app.registration

import app.analytics.CheckoutActions

/** The check info presenter base AppComponent2 supplies (ProvidersModule.provideCheckInfoPresenter); no caller reads a member of it yet. */
class CheckInfoPresenterBase(private val checkoutActions: CheckoutActions)
