/*
 * Closed set of SelbeTo screen inputs; because the interface is sealed, a when over them is
 * exhaustive without an else branch.
 */
package com.fentero.patient.ui.selbeto

import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProduct
import com.fentero.core.data.local.profile.Member

sealed interface SelbeToAction {

	data object OpenFrequentlyAskedQuestionsLink : SelbeToAction

	data class SelectAMember(val selectedMember: Member) : SelbeToAction

	data class NavigateToCategoryDetails(
		val personNumber: String,
		val category: SelbeToCategory,
	) : SelbeToAction

	/**
	 * Takes product before personNumber, the reverse of NavigateToCategoryDetails, so positional
	 * calls must follow this order.
	 */
	data class NavigateToProductDetails(
		val product: SelbeToProduct,
		val personNumber: String,
	) : SelbeToAction

	data class RefreshSelbeToProductsList(val selectedMember: Member) : SelbeToAction
}
