package app.presentation

import app.analytics.CheckoutActions

/** The product presenter AppComponent2 supplies (ProvidersModule.provideProductPresenter); no caller reads a member of it yet. */
class ProductPresenter(private val checkoutActions: CheckoutActions)
