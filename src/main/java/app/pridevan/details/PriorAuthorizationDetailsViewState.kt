/*
 * Holds the details screen state; only selectedMember must be given, and dialogStatus defaults to
 * NONE.
 */
package app.pridevan.details

import com.fentero.core.data.local.profile.Member

data class PriorAuthorizationDetailsViewState(
  val dialogStatus: DialogStatus = DialogStatus.NONE,
  val selectedMember: Member,
  val uiData: PriorAuthorizationDetailsUiData = PriorAuthorizationDetailsUiData()
)
