/*
 * Holds personal details for registration: names, birth and expiry dates, DesignatedSexAtBirth,
 * and eligibility, dirty, submitted and address-validity flags.
 */
package app.registration;

import com.fentero.core.data.local.registration.DesignatedSexAtBirth;

import java.time.LocalDate;

public interface PersonalDetailsState {
    /**
     * Dates are java.time.LocalDate, which carry no time or zone, so a stored birth date does not
     * shift between time zones.
     */
    LocalDate getBirthDate();

    boolean isAddressValid();

    void clearDate();

    LocalDate getExpiryDate();

    String getLastName();

    String getMiddleName();

    DesignatedSexAtBirth getSexAtBirth();

    boolean isDirty();

    boolean isEligible();

    boolean isSubmitted();

    boolean matchesName(String name);

    void setBirthDate(LocalDate localDate);

    void setEligible(boolean eligible);

    void setFirstName(String firstName);

    void setMiddleName(String middleName);

    void setSexAtBirth(DesignatedSexAtBirth designatedSexAtBirth);
}
