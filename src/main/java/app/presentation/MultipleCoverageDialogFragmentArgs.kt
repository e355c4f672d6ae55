/*
 * Holds the default coverage group id and the coverages array for the multiple-coverage dialog,
 * read from a Bundle in which both keys are required. Equality and hashing compare the array by
 * content, so two instances built from separate but equal arrays match.
 */
package app.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.account.Coverage

data class MultipleCoverageDialogFragmentArgs(val defaultCoverageGroupId: String, val coverages: Array<Coverage>) : NavArgs {
    /**
     * A data class compares Array properties by reference, so this override uses contentEquals.
     * Without it, the same arguments read twice from a bundle would compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleCoverageDialogFragmentArgs) return false

        if (defaultCoverageGroupId != other.defaultCoverageGroupId) return false
        if (!coverages.contentEquals(other.coverages)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultCoverageGroupId.hashCode()
        // Combines the values as 31 times the group id hash plus the array content hash, covering
        // the same fields that equals checks.
        result = 31 * result + coverages.contentHashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleCoverageDialogFragmentArgs {
            // Set before reading so the parcelled Coverage elements resolve against the app's
            // classes.
            bundle.classLoader = MultipleCoverageDialogFragmentArgs::class.java.classLoader
            val __defaultCoverageGroupId : String?
            if (bundle.containsKey("defaultCoverageGroupId")) {
                __defaultCoverageGroupId = bundle.getString("defaultCoverageGroupId")
                if (__defaultCoverageGroupId == null) {
                    throw IllegalArgumentException("Argument \"defaultCoverageGroupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultCoverageGroupId\" is missing and does not have an android:defaultValue")
            }
            val __Coverages : Array<Coverage>?
            if (bundle.containsKey("coverages")) {
                // Each Parcelable element is cast to Coverage, and an element of another type
                // throws ClassCastException. A null array stays null and is rejected below.
                __Coverages = bundle.getParcelableArray("coverages")?.map { it as Coverage }?.toTypedArray()
                if (__Coverages == null) {
                    throw IllegalArgumentException("Argument \"coverages\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coverages\" is missing and does not have an android:defaultValue")
            }
            return MultipleCoverageDialogFragmentArgs(__defaultCoverageGroupId, __Coverages)
        }
    }
}
