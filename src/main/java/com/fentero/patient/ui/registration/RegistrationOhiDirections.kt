/*
 * Gives the OHI step its outgoing navigation actions, with the same three actions and argument
 * keys as RegistrationOhiAlreadyRegisteredDirections. Going to OHI or to set password passes
 * nothing. Going to the user-is-already-registered screen passes first name, email address and
 * user id, each of which may be null. The nested action class is private, so callers see it only
 * as NavDirections.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationOhiDirections private constructor() {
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
      // Each call builds a new Bundle holding all three keys, with a null string kept as a null
      // entry.
      result.putString("firstName", this.firstName)
      result.putString("emailAddress", this.emailAddress)
      result.putString("userId", this.userId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The is-check is against this file's own private class, so an action from another
      // Directions class with equal fields is not equal.
      if (other == null || other !is ToRegistrationUserIsAlreadyRegisteredAction) return false
      if (firstName != other.firstName) return false
      if (emailAddress != other.emailAddress) return false
      if (userId != other.userId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = firstName?.hashCode() ?: 0
      result = 31 * result + (emailAddress?.hashCode() ?: 0)
      result = 31 * result + (userId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ToRegistrationUserIsAlreadyRegistered(firstName=${firstName}, emailAddress=${emailAddress}, userId=${userId})"
  }
}
