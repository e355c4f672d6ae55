/*
 * Gives the family-ID path's actions out of the OHI step, used by RegistrationNavigator's Confirm
 * methods. Two moves are argument-free, to OHI and to set password. The already-registered move
 * carries the member's first name, email address and user id in its arguments.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationOhiConfirmDirections private constructor() {
    class UserAlreadyRegisteredConfirmDirections(val firstName: String?, val emailAddress: String?, val userId: String?) : NavDirections {

        override val actionId: Int = R.id.toRegistrationUserIsAlreadyRegistered


        override val arguments: Bundle
            get() {
                // The Bundle is rebuilt on every read of arguments. Its keys are firstName,
                // emailAddress and userId, each holding null when its field is null.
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
            if (other !is UserAlreadyRegisteredConfirmDirections) {
                return false
            }
            // Fields are compared in turn with a null-aware check, returning false at the first
            // mismatch; a null field matches only another null.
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
            // The hash is seeded with firstName's hash, and each later field is added after
            // multiplying by 31. With firstName "A" (hash 65) and the others null, the result runs
            // 65, 2015, 62465.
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
         * Arguments are in firstName, emailAddress, userId order, the order in which
         * RegistrationNavigator passes its email-first parameters on.
         */
        fun userAlreadyRegistered(firstName: String?, emailAddress: String?, userId: String?): NavDirections {
            return RegistrationOhiConfirmDirections.UserAlreadyRegisteredConfirmDirections(firstName, emailAddress, userId)
        }
    }
}
