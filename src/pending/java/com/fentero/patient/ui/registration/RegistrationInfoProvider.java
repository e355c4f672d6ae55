package com.fentero.patient.ui.registration;

/**
 * Provides information for registration info popup
 */
public interface RegistrationInfoProvider {
    /**
     * The flag and the value from getContactValue are read together to fill the popup.
     */
    RegistrationCheckInfoDialogFragment.ContactInformationFlag getContactFlag();
    String getContactValue();
}
