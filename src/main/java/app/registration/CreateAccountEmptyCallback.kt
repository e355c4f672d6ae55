package app.registration

import app.callbacks.EmptyCallback
import app.core.error.ApiError

/**
 * Every outcome is discarded, so a remember-me call never changes the view.
 */
class CreateAccountEmptyCallback : EmptyCallback() {

    override fun onSuccess() {
    }

    override fun onError(error: ApiError) {
        // Don't display errors for remember me
    }

    override fun onNoConnection() { /* ignore */ }

}
