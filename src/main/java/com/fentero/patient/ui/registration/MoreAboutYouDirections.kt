/*
 * Builds the navigation action into the more-about-you registration step, carrying one Boolean for
 * edit mode; equality, hashing and toString go by that flag alone, so two actions with the same
 * flag are interchangeable.
 */
package com.fentero.patient.ui.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class MoreAboutYouDirections private constructor() {
    class MoreAboutYouAction(val isInEditMode: Boolean) : NavDirections {

        override val actionId: Int = R.id.toRegistrationMoreAboutYou


        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // A new Bundle is built on each read, and the flag travels under the key
                // isInEditMode, which is the key the receiving side has to read.
                bundle.putBoolean("isInEditMode", this.isInEditMode)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other !is MoreAboutYouAction) {
                false
            } else {
                this.isInEditMode == other.isInEditMode
            }
        }

        override fun hashCode(): Int {
            // Gives 1231 for true and 1237 for false, so equal actions share a hash as equals
            // requires.
            return this.isInEditMode.hashCode()
        }

        override fun toString(): String {
            return "ToRegistrationMoreAboutYou(isInEditMode=" + this.isInEditMode + ")"
        }
    }

    companion object {
        fun moreAboutYou(isInEditMode: Boolean): NavDirections {
            return MoreAboutYouDirections.MoreAboutYouAction(isInEditMode)
        }
    }
}
