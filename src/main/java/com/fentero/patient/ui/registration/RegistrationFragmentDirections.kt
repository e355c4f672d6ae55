/*
 * Supplies NavDirections for steps reached from the registration flow. Most are argument-free
 * ActionOnlyNavDirections, while three steps use small private classes that each carry one
 * argument. Those classes build a fresh Bundle on every read of arguments. They define equals,
 * hashCode and toString from that single value, so two directions with equal arguments compare
 * equal.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationFragmentDirections private constructor() {
  /**
   * Carries a nullable user id; a null value is stored in the Bundle as a null string under the
   * key userId.
   */
  private class ToRegistrationResetPassword(
    val userId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.toRegistrationResetPassword

    /**
     * Recomputed on each access, so every caller gets a new Bundle rather than a shared one that
     * could be changed.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToRegistrationResetPassword) return false
      if (userId != other.userId) return false

      return true
    }

    /**
     * Kept in step with equals: a null userId hashes to 0, so two null-id directions are equal and
     * hash alike.
     */
    override fun hashCode(): Int = userId?.hashCode() ?: 0

    override fun toString(): String = "ToRegistrationResetPassword(userId=$userId)"
  }

  companion object {
    fun toRegistrationResetPassword(userId: String?): NavDirections = ToRegistrationResetPassword(userId)

    fun toRegistrationAdditionalInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationAdditionalInfo)

    fun toRegistrationConfirmId(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationConfirmId)

    /**
     * true and false give directions that are not equal; the flag travels in the Bundle under
     * isInEditMode.
     */
    fun toRegistrationMoreAboutYou(isInEditMode: Boolean): NavDirections =
        ToRegistrationMoreAboutYouAction(isInEditMode)

    fun toRegistrationName(isInEditMode: Boolean): NavDirections =
        ToRegistrationNameAction(isInEditMode)

    fun blankStep(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationBlankStep)

    fun setPasswordStep(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationSetPassword)
  }

  private class ToRegistrationNameAction(
    public val isInEditMode: Boolean,
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRegistrationName

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isInEditMode", this.isInEditMode)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToRegistrationNameAction) return false
      if (isInEditMode != other.isInEditMode) return false
      return true
    }

    override fun hashCode(): Int {
      return isInEditMode.hashCode()
    }

    /**
     * Prints the destination name rather than the class name, for example
     * ToRegistrationName(isInEditMode=true).
     */
    override fun toString(): String = "ToRegistrationName(isInEditMode=${isInEditMode})"
  }

  /**
   * Same shape as ToRegistrationNameAction but with its own action id; equals checks the exact
   * class, so a name action and a more-about-you action never compare equal, even with the same
   * flag.
   */
  private class ToRegistrationMoreAboutYouAction(
    public val isInEditMode: Boolean,
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRegistrationMoreAboutYou

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isInEditMode", this.isInEditMode)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToRegistrationMoreAboutYouAction) return false
      if (isInEditMode != other.isInEditMode) return false
      return true
    }

    override fun hashCode(): Int {
      return isInEditMode.hashCode()
    }

    override fun toString(): String = "ToRegistrationMoreAboutYou(isInEditMode=${isInEditMode})"
  }
}
