/*
 * Holds the sponsor-ID path's actions out of the OHI step. Two are argument-free, to OHI and to
 * set password. The third goes to the already-registered step and carries the first name, email
 * address and user id. That action compares and hashes by those three nullable strings, with two
 * nulls counting as equal.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationOhiAltDirections private constructor() {
    class UserAlreadyRegisteredAltDirections(val firstName: String?, val emailAddress: String?, val userId: String?) : NavDirections {

        /**
         * This is the same action id the other OHI directions classes use for already registered.
         */
        override val actionId: Int = R.id.toRegistrationUserIsAlreadyRegistered


        /**
         * Each read builds a fresh Bundle, and a null field is stored as a null string under its
         * key rather than left out.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("firstName", this.firstName)
                bundle.putString("emailAddress", this.emailAddress)
                bundle.putString("userId", this.userId)
                return bundle
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserAlreadyRegisteredAltDirections) {
                return false
            }
            // For each field, a non-null value must equal the other's and a null must meet a null.
            // For example, (null, "x", "7") equals (null, "x", "7") but not ("Ann", "x", "7").
            if (if (this.firstName != null)
                            this.firstName != other.firstName
                        else
                            other.firstName != null) {
                return false
            }
            if (if (this.emailAddress != null)
                            this.emailAddress != other.emailAddress
                        else
                            other.emailAddress != null) {
                return false
            }
            if (if (this.userId != null)
                            this.userId != other.userId
                        else
                            other.userId != null) {
                return false
            }
            return true
        }


        override fun hashCode(): Int {
            var result = 0
            // result is still 0 and the trailing if-else takes the rest of the expression, so
            // withFirstName is just firstName's hash, or 0 when it is null.
            val withFirstName = 31 * result + if (this.firstName != null) this.firstName.hashCode() else 0
            result = 31 * withFirstName + (if (this.emailAddress != null) this.emailAddress.hashCode() else 0)
            // The total is 961·h(firstName) + 31·h(emailAddress) + h(userId), wrapping on Int
            // overflow. With only userId "7" set, the hash is 55.
            result = 31 * result + if (this.userId != null) this.userId.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ToRegistrationUserIsAlreadyRegistered(firstName=" + this.firstName + ", emailAddress=" + this.emailAddress + ", userId=" + this.userId + ")"
        }
    }

    companion object {
        fun ohi(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationOhi)
        }

        fun setPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationSetPassword)
        }

        /**
         * Parameters are firstName first; RegistrationNavigator reorders its email-first arguments
         * to match.
         */
        fun userAlreadyRegistered(firstName: String?, emailAddress: String?, userId: String?): NavDirections {
            return RegistrationOhiAltDirections.UserAlreadyRegisteredAltDirections(firstName, emailAddress, userId)
        }
    }
}
