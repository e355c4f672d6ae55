/*
 * Holds an address being entered as street, city, postal code and UnitedStatesTerritory, each with
 * a getter and setter, plus completeness, PO box and verification flags, a list of
 * ValidationOption errors and a reset.
 */
package app.registration;

import com.fentero.core.data.local.UnitedStatesTerritory;

import java.util.List;

import com.fentero.core.data.remote.registration.ValidationOption;
import com.fentero.core.data.remote.registration.RegistrationValidateOptionsResponse;

import app.callbacks.ResultCallback;

public interface AddressState {
    boolean isComplete();

    String getCity();

    boolean isPoBox();

    String getPostalCode();

    String getStreet();

    UnitedStatesTerritory getTerritory();

    boolean isVerified();

    void setPostalCode(String postalCode);

    void clearAddress();

    void setCity(String city);

    void setErrors(List<ValidationOption> list);

    /**
     * Typed to RegistrationValidateOptionsResponse, unlike the raw ResultCallback that the other
     * form interfaces accept.
     */
    void setFormatter(ResultCallback<RegistrationValidateOptionsResponse> resultCallback);

    void setTerritory(UnitedStatesTerritory unitedStatesTerritory);

    void setStreet(String street);
}
