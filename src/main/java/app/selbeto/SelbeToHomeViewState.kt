/*
 * Home screen state: one required selected member, the member list and that member's categories,
 * both empty by default.
 */
package app.selbeto

import app.common.UIEvent
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.profile.Member

data class SelbeToHomeViewState(
    val showLoading: Boolean = false,
    val members: List<Member> = emptyList(),
    val selectedMember: Member,
    val selectedMemberCategoryList: List<SelbeToCategory> = emptyList(),
    val consumableEvent: UIEvent = UIEvent())
