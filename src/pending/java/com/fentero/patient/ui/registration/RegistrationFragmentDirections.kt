package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationFragmentDirections private constructor() {
  private class ToRegistrationResetPassword(
    val userId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.toRegistrationResetPassword

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read; a null userId is stored as null.
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }

    /**
     * Equality depends only on userId, since the action ID is always the same.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToRegistrationResetPassword) return false
      if (userId != other.userId) return false

      return true
    }

    /**
     * A null userId hashes to 0.
     */
    override fun hashCode(): Int = userId?.hashCode() ?: 0

    override fun toString(): String = "ToRegistrationResetPassword(userId=$userId)"
  }

  companion object {
    fun toRegistrationResetPassword(userId: String?): NavDirections = ToRegistrationResetPassword(userId)
  }
}
