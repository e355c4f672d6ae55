package app.cart.usecase

/** The cart's payment use case AppComponent2 hands the cart review screen; no caller reads a member of it yet. */
class CartPaymentUseCase
