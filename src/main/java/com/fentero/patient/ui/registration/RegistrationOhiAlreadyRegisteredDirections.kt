/*
 * Provides the navigation actions leaving the OHI already-registered step. Two take no arguments,
 * to OHI and to set password. The third goes to the user-is-already-registered screen and carries
 * first name, email address and user id. The private action class puts the three nullable strings
 * into a fresh Bundle under keys of the same names, and defines equality and hashing over all
 * three.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationOhiAlreadyRegisteredDirections private constructor() {
  companion object {
    fun toRegistrationOhi(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationOhi)

    fun toRegistrationSetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationSetPassword)

    fun toRegistrationUserIsAlreadyRegistered(
      firstName: String?,
      emailAddress: String?,
      userId: String?
    ): NavDirections = ToRegistrationUserIsAlreadyRegisteredAction(firstName, emailAddress, userId)
  }

  private class ToRegistrationUserIsAlreadyRegisteredAction(
    public val firstName: String?,
    public val emailAddress: String?,
    public val userId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRegistrationUserIsAlreadyRegistered

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null string is stored as a null entry under its key rather than left out, so all three
      // keys are always present.
      result.putString("firstName", this.firstName)
      result.putString("emailAddress", this.emailAddress)
      result.putString("userId", this.userId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToRegistrationUserIsAlreadyRegisteredAction) return false
      if (firstName != other.firstName) return false
      if (emailAddress != other.emailAddress) return false
      if (userId != other.userId) return false
      return true
    }

    override fun hashCode(): Int {
      // Folds the three hashes as 31*(31*a+b)+c, counting null as 0; with all three null the hash
      // is 0.
      var result = firstName?.hashCode() ?: 0
      result = 31 * result + (emailAddress?.hashCode() ?: 0)
      result = 31 * result + (userId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ToRegistrationUserIsAlreadyRegistered(firstName=${firstName}, emailAddress=${emailAddress}, userId=${userId})"
  }
}
