/*
 * Gives the actions used by RegistrationNavigator's plain OHI, set-password and already-registered
 * methods (navigateToOhi, navigateToSetPassword, navigateToUserAlreadyRegistered) and their show*
 * aliases. Two of them carry nothing. The third packs first name, email address and user id into
 * its arguments, and compares and hashes by them.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationOhiDirections2 private constructor() {
    class UserAlreadyRegisteredDirections(val firstName: String?, val emailAddress: String?, val userId: String?) : NavDirections {

        override val actionId: Int = R.id.toRegistrationUserIsAlreadyRegistered


        /**
         * A fresh Bundle is built on each read, and null fields go in as null values under their
         * keys.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("firstName", this.firstName)
                bundle.putString("emailAddress", this.emailAddress)
                bundle.putString("userId", this.userId)
                return bundle
            }

        /**
         * Fields are checked in declaration order and the first difference ends the check. Two
         * nulls count as equal; a null and a value do not.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserAlreadyRegisteredDirections) {
                return false
            }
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
            // A polynomial hash over the three fields with multiplier 31, where null counts as 0.
            // All-null gives 0, and emailAddress "b" alone (hash 98) gives 3038.
            var result = if (this.firstName != null)
                this.firstName.hashCode()
            else
                0
            result = 31 * result + (if (this.emailAddress != null) this.emailAddress.hashCode() else 0)
            result = 31 * result + (if (this.userId != null) this.userId.hashCode() else 0)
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
         * Takes firstName first; RegistrationNavigator reorders its email-first arguments to
         * match.
         */
        fun userAlreadyRegistered(firstName: String?, emailAddress: String?, userId: String?): NavDirections {
            return RegistrationOhiDirections2.UserAlreadyRegisteredDirections(firstName, emailAddress, userId)
        }
    }
}
