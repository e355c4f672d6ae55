/*
 * Builds the navigation action to the registration name screen, carrying a single boolean,
 * isInEditMode, as its argument. The private action class supplies the action id and packs the
 * flag into a Bundle under the key isInEditMode. It compares and hashes by that flag alone.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationNameDirections private constructor() {
  companion object {
    fun toRegistrationName(isInEditMode: Boolean): NavDirections = ToRegistrationNameAction(isInEditMode)
  }

  private class ToRegistrationNameAction(
    public val isInEditMode: Boolean,
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRegistrationName

    /**
     * Builds a new Bundle on every read.
     */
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

    override fun toString(): String = "ToRegistrationName(isInEditMode=${isInEditMode})"
  }
}
