/*
 * Lists the user actions the prior authorization screen sends to its view model: tapping a case
 * with its member, following the learn-more link, or closing the full-screen dialog.
 */
package com.fentero.patient.ui.priorauthorization.main

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.profile.Member

sealed class PriorAuthorizationEvent {
    data class CaseItemClick(
        val member: Member,
        val case: PriorAuthorizationCase
    ) : PriorAuthorizationEvent()

    data object LearnMoreLinkClick : PriorAuthorizationEvent()
    data object DismissFullScreenDialog : PriorAuthorizationEvent()
}
