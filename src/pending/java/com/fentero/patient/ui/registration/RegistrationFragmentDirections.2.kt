package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * Navigation actions for the registration fragment. The private constructor leaves only the
 * companion factory functions usable.
 */
abstract class RegistrationFragmentDirections private constructor() {
  companion object {
    /**
     * These actions carry no arguments, so their destinations receive an empty bundle.
     */
    fun toRegistrationAdditionalInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationAdditionalInfo)

    fun toRegistrationConfirmId(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationConfirmId)

    /**
     * The flag is the only argument. Destinations read it under the key "isInEditMode".
     */
    fun toRegistrationMoreAboutYou(isInEditMode: Boolean): NavDirections =
        ToRegistrationMoreAboutYouAction(isInEditMode)

    fun toRegistrationName(isInEditMode: Boolean): NavDirections =
        ToRegistrationNameAction(isInEditMode)
  }

  private class ToRegistrationNameAction(
    public val isInEditMode: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toRegistrationName

    /**
     * Each call builds a new Bundle, so a caller may change it without affecting this action.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isInEditMode", this.isInEditMode)
      return result
    }

    /**
     * Equality uses only the flag, so two actions with the same mode compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToRegistrationNameAction) return false
      if (isInEditMode != other.isInEditMode) return false
      return true
    }

    override fun hashCode(): Int {
      return isInEditMode.hashCode()
    }

    override fun toString(): String = "ToRegistrationName(isInEditMode=${isInEditMode})"
  }

  private class ToRegistrationMoreAboutYouAction(
    public val isInEditMode: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toRegistrationMoreAboutYou

    override fun getArguments(): Bundle {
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
