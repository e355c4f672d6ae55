/*
 * Wraps the nullable dependents list for the screen's main section, and create passes the list
 * through unchanged, so null stays null.
 */
package sybetro.dependents

import com.fentero.core.data.remote.idcard.SybeTroMemberDetail

data class SybeTroDependentsMainSectionData(
    val dependents: List<SybeTroMemberDetail>? = null,
) {
    companion object {
        fun create(
            dependents: List<SybeTroMemberDetail>?,
        ): SybeTroDependentsMainSectionData {
            return SybeTroDependentsMainSectionData(
                dependents = dependents
            )
        }
    }
}
