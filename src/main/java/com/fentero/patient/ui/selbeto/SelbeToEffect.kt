package com.fentero.patient.ui.selbeto

import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProductDetails

sealed interface SelbeToEffect {

	data object OpenFrequentlyAskedQuestionsLink : SelbeToEffect

	data class NavigateToCategoryDetails(
		val personNumber: String,
		val category: SelbeToCategory,
	) : SelbeToEffect

	/**
	 * Carries SelbeToProductDetails, whereas the matching action carries an
	 * SelbeToProduct; personNumber comes first here, unlike in the action.
	 */
	data class NavigateToProductDetails(
		val personNumber: String,
		val productDetails: SelbeToProductDetails,
	) : SelbeToEffect

	data object ShowGenericFailureDialog : SelbeToEffect

	data object ShowNetworkUnavailableDialog : SelbeToEffect
}
