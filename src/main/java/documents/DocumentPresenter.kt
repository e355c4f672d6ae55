package documents

import app.analytics.CheckoutActions

/** The document presenter AppComponent2 supplies (ProvidersModule.provideDocumentPresenter); no caller reads a member of it yet. */
class DocumentPresenter(private val checkoutActions: CheckoutActions)
