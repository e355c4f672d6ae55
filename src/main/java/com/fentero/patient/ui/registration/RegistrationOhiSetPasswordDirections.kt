/*
 * Lists the navigation actions available from the OHI set-password step: to OHI, to set password
 * again, and to the user-is-already-registered screen. Only the last carries data, the three
 * nullable strings firstName, emailAddress and userId. The private action class writes these into
 * a Bundle on demand and uses them for equality, hashing and toString.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationOhiSetPasswordDirections private constructor() {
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
      result.putString("firstName", this.firstName)
      result.putString("emailAddress", this.emailAddress)
      result.putString("userId", this.userId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Equality is by value over all three fields, with null equal to null.
      if (other == null || other !is ToRegistrationUserIsAlreadyRegisteredAction) return false
      if (firstName != other.firstName) return false
      if (emailAddress != other.emailAddress) return false
      if (userId != other.userId) return false
      return true
    }

    override fun hashCode(): Int {
      // Example: with firstName null, an emailAddress hash of e and a userId hash of u, the result
      // is 31*(31*0+e)+u = 31*e+u.
      var result = firstName?.hashCode() ?: 0
      result = 31 * result + (emailAddress?.hashCode() ?: 0)
      result = 31 * result + (userId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ToRegistrationUserIsAlreadyRegistered(firstName=${firstName}, emailAddress=${emailAddress}, userId=${userId})"
  }
}
