package app.zalnotro

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import app.navigation2.NavigationHandler
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * Every forward route goes through navigateWhenStarted; only navigateBack touches the
 * back stack directly.
 */
class ZalnoTroNavigator(navControllerProvider: () -> NavController, lifecycleOwner: LifecycleOwner, onBackPressedDispatcher: OnBackPressedDispatcher) : NavigationHandler(navControllerProvider, lifecycleOwner, onBackPressedDispatcher) {
	fun navigateToAlternatives(altMed: AlternativeMedicationsResponse) {
		// Actions come from four direction holders (ZalnoTroDirections, Fragment, Nav and Dialog
		// variants); each call must use the holder that declares its action.
		navController.navigateWhenStarted(ZalnoTroDirections.toAlternativeMedDetails(altMed))
	}

	fun navigateToHomeDeliveryDialog(homeDelivery: Boolean) {
		navController.navigateWhenStarted(ZalnoTroFragmentDirections.toAlternativeMeds(homeDelivery))
	}

	fun navigateToOutsidePlanDialog(outsidePlan: Boolean) {
		navController.navigateWhenStarted(ZalnoTroFragmentDirections.toEditPrescription(outsidePlan))
	}

	fun navigateToPriceQuote(medicine: ZalnoTroDrug, priceQuote: DrugPriceQuote) {
		navController.navigateWhenStarted(ZalnoTroFragmentDirections.toZalnoTroPharmacyPricingDetails(medicine, priceQuote))
	}

	fun navigateToMemberSelection(selectedMember: Member) {
		navController.navigateWhenStarted(ZalnoTroNavDirections.toZalnoTroResults(selectedMember))
	}

	override fun navigateBack(): Boolean {
		// Pops directly, without the back dispatcher; false when the back stack is empty.
		return navController.popBackStack()
	}

	fun navigateToMedicationDetails(medicationName: String, extras: FragmentNavigator.Extras) {
		// Extras are passed through to the navigator, for example for shared-element transitions.
		navController.navigateWhenStarted(ZalnoTroNavDirections.toZalnoTroSearchBar(medicationName), navExtras = extras)
	}

	fun navigateToDrugPrice(medicine: ZalnoTroDrug) {
		navController.navigateWhenStarted(ZalnoTroDialogDirections.toMeldeRelFragment(medicine))
	}


}
