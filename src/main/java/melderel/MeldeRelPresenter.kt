package melderel

import app.analytics.CheckoutActions

/** The new-prescription request presenter AppComponent2 supplies (ProvidersModule.provideMeldeRelPresenter); no caller reads a member of it yet. */
class MeldeRelPresenter(private val checkoutActions: CheckoutActions)
