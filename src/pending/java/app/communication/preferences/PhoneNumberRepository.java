package app.communication.preferences;

import com.fentero.core.data.remote.profile.EditTextNumberRequest;
import com.fentero.core.data.remote.profile.EditTextNumberResponse;

import app.callbacks.ResultCallback;

/**
 * Text-number counterpart of PhoneNumberEditor. It sends an EditTextNumberRequest.
 */
public interface PhoneNumberRepository {
    String getPhoneNumber();

    void submitTextNumber(EditTextNumberRequest request, ResultCallback<EditTextNumberResponse> callback);
}
