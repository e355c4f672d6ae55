package refill

/** The cart review screen's state holder, one per fragment scope of AppComponent2; no caller reads a member of it yet. */
class CartReviewStateHolder
