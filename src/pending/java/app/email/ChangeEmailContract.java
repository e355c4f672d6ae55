package app.email;

import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest;
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse;

import app.callbacks.ResultCallback;

/**
 * isValidEmail returns at once, while changeEmail reports through its callback.
 */
public interface ChangeEmailContract {
    void changeEmail(ChangeEmailAddressRequest request, ResultCallback<ChangeEmailAddressResponse> callback);

    boolean isValidEmail(String email);

    String getCurrentEmail();
}
