package app.registration

// UserIsAlreadyRegisteredPresenter's names for the three values of its interactor (ProfileState), in order.
fun ProfileState.getFirstValue(): String? = firstName

fun ProfileState.getEnteredValue(): String? = lastName

fun ProfileState.getExpectedValue(): String? = suffix
