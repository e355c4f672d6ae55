/*
 * Holds the two navigation arguments of the coverage dialog and rebuilds them from a Bundle.
 * fromBundle reads a String group id and a Parcelable array, casts each element to Coverage, and
 * throws IllegalArgumentException when either key is absent or holds null. equals and hashCode
 * compare the array by content, so two instances built from equal bundles match.
 */
package app.coverage

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.account.Coverage

class CoverageDialogArgs(
    val defaultCoverageGroupId: String,
    val coverages: Array<Coverage>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageDialogArgs) return false
        if (defaultCoverageGroupId != other.defaultCoverageGroupId) return false
        // Kotlin arrays compare by identity with !=, so contentEquals is needed for two args
        // holding the same coverages to be equal.
        if (!coverages.contentEquals(other.coverages)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = defaultCoverageGroupId.hashCode()
        // Combines the id hash with the content hash of the array, matching equals: equal ids and
        // element-wise equal arrays give equal hashes.
        result = 31 * result + coverages.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "TrappedUserDialogFragmentArgs(" +
                "defaultCoverageGroupId=" + defaultCoverageGroupId +
                ", coverages=" + coverages.contentToString() +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoverageDialogArgs {
            // Sets the class loader so the Coverage parcelables can be unmarshalled from the
            // bundle.
            bundle.classLoader = CoverageDialogArgs::class.java.classLoader
            val __defaultCoverageGroupId: String?
            if (bundle.containsKey("defaultCoverageGroupId")) {
                __defaultCoverageGroupId = bundle.getString("defaultCoverageGroupId")
                if (__defaultCoverageGroupId == null) {
                    throw IllegalArgumentException("Argument \"defaultCoverageGroupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultCoverageGroupId\" is missing and does not have an android:defaultValue")
            }
            val __coverages: Array<Coverage>?
            if (bundle.containsKey("coverages")) {
                // Each element is cast to Coverage, so a parcelable of another type fails with
                // ClassCastException rather than being skipped.
                __coverages = bundle.getParcelableArray("coverages")?.map {
                    it as Coverage
                }?.toTypedArray()
                if (__coverages == null) {
                    throw IllegalArgumentException("Argument \"coverages\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coverages\" is missing and does not have an android:defaultValue")
            }
            return CoverageDialogArgs(__defaultCoverageGroupId, __coverages)
        }
    }
}
