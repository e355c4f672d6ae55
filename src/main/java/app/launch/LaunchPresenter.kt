package app.launch

import app.analytics.CheckoutActions

/** The launch presenter AppComponent2 supplies (ProvidersModule.provideLaunchPresenter); no caller reads a member of it yet. */
class LaunchPresenter(private val checkoutActions: CheckoutActions)
