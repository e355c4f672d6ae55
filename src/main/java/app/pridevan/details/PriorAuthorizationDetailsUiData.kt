package app.pridevan.details

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.profile.Member

/**
 * Each member's prior authorization cases, keyed by member; the screen lists the selected member's.
 */
data class PriorAuthorizationDetailsUiData(
    val map: Map<Member, List<PriorAuthorizationCase>> = emptyMap()
)
