package addresses

/** The address service AppComponent2 hands the cart review screen; no caller reads a member of it yet. */
class AddressService
