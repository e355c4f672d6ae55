/*
 * Gives the ID-based path's actions out of the OHI step. They are reached through
 * RegistrationNavigator's WithId methods and its navigateToNextStep, navigateToVerification and
 * three-argument navigateToAlreadyRegistered aliases. There are two bare actions and one
 * already-registered action, whose first name, email address and user id decide its equality and
 * hash.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationOhiWithIdDirections private constructor() {
    class UserAlreadyRegisteredWithIdDirections(val firstName: String?, val emailAddress: String?, val userId: String?) : NavDirections {

        override val actionId: Int = R.id.toRegistrationUserIsAlreadyRegistered


        /**
         * Each access builds a new Bundle, and any null field is written as null under its key.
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
            if (other !is UserAlreadyRegisteredWithIdDirections) {
                return false
            }
            // A null field equals only a null; otherwise String equality decides, and the method
            // stops at the first differing field.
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
            // As the last operand, the if-else spans the rest of the line, and result is still 0,
            // so this is firstName's hash or 0.
            val withFirstName = 31 * result + if (this.firstName != null) this.firstName.hashCode() else 0
            result = 31 * withFirstName + (if (this.emailAddress != null) this.emailAddress.hashCode() else 0)
            // The total is 961·h(firstName) + 31·h(emailAddress) + h(userId), wrapping on Int
            // overflow; firstName "A" alone gives 62465.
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

        fun userAlreadyRegistered(firstName: String?, emailAddress: String?, userId: String?): NavDirections {
            return RegistrationOhiWithIdDirections.UserAlreadyRegisteredWithIdDirections(firstName, emailAddress, userId)
        }
    }
}
