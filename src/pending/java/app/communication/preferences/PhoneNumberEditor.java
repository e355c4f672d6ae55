package app.communication.preferences;

import com.fentero.core.data.remote.profile.EditPhoneNumberRequest;
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse;

import app.callbacks.ResultCallback;

/**
 * Exposes the stored number and sends edits. The result arrives through the callback, not a return
 * value.
 */
public interface PhoneNumberEditor {
    String getPhoneNumber();

    void submitPhoneNumber(EditPhoneNumberRequest request, ResultCallback<EditPhoneNumberResponse> callback);
}
