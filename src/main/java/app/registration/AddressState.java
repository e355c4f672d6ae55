package app.registration;

import com.fentero.core.data.local.UnitedStatesTerritory;

import java.util.List;

import app.callbacks.ResultCallback;

/**
 * The territory is a UnitedStatesTerritory value, not a string.
 */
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

    /**
     * Raw List of errors; the element type is not checked.
     */
    void setErrors(List list);

    void setFormatter(ResultCallback resultCallback);

    void setTerritory(UnitedStatesTerritory unitedStatesTerritory);

    void setStreet(String street);
}
