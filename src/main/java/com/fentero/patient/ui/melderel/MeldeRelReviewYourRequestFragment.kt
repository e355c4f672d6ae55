/*
 * Shows the review step of a new-prescription request: drug, quantity, price, prescriber, member,
 * coverage status and cart actions. In onAttach the fragment injects itself, gets or creates a
 * fragment-scoped request cache and hands the presenter a data source built on it. onViewCreated
 * wires every click to the presenter before attaching this view. After that the presenter drives
 * the screen through the view callbacks. onResume asks the presenter to refresh, and onDestroyView
 * detaches it so no callback reaches a destroyed binding.
 */
package com.fentero.patient.ui.melderel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.FeatureFlags
import dagger.Lazy
import app.navigation4.Navigator2
import app.phone.PhoneNumberFormatter
import app.profile2.ProfileRepository
import app.melderel.MeldeRelBasePresenter
import app.melderel.MeldeRelReviewYourRequestView
import app.melderel.MeldeRelNewRxSource
import app.ui.*
import delegates.viewBinding
import app.ui.host.AppBarPresenter
import app.ui.util.FragmentHelper
import cart2.CartRepository
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.melderel.PricingDetails
import com.fentero.core.data.remote.melderel.MeldeRelDrug
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.ReviewYourRequestFragmentBinding as MeldeRelReviewYourRequestFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import pricing.CurrencyFormatter
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the view contract as thin binding updates and dialog calls; decisions about what to
 * show stay in the presenter.
 */
class MeldeRelReviewYourRequestFragment : Fragment(), MeldeRelReviewYourRequestView {

	@Inject
	lateinit var presenter: MeldeRelBasePresenter

	@Inject
	lateinit var cartRepository: CartRepository

	@Inject
	lateinit var navigator: Navigator2

	@Inject
	lateinit var dialogManager: DialogManager

	@Inject
	lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

	@Inject
	lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

	/**
	 * Built in onAttach rather than injected, so it is ready before the presenter can call
	 * showDrugPrice.
	 */
	private lateinit var currencyFormatter: CurrencyFormatter

	@Inject
	lateinit var profileRepository: ProfileRepository

	@Inject
	lateinit var pharmacyHelper: FeatureFlags

	/**
	 * Valid only between onCreateView and onDestroyView; callbacks that touch it must come while
	 * the presenter is attached.
	 */
	var binding: MeldeRelReviewYourRequestFragmentBinding by viewBinding()

	override fun onAttach(context: Context) {
		// Injection must run first, because the cache manager, profile repository and presenter
		// used below are lateinit and would throw if read uninjected.
		FragmentHelper.getActivityPresenter(this)?.injectMeldeRelReviewYourRequestFragment(this)

		// The cache is keyed by this fragment and a fixed key, so an existing request cache is
		// reused. Only when none exists is a fresh one seeded with the logged-in member.
		// requireNotNull throws IllegalArgumentException when no member is logged in.
		val cache = fragmentScopedCacheManager.getOrCreateCache(
			this,
			"REQUEST_AN_RX_DRUG_CACHE_KEY",
			MeldeRelCacheData(member = requireNotNull(profileRepository.getLoggedInMember()))
		)
		// The data source must be set here, before attachView in onViewCreated, so the presenter
		// has data when it first renders.
		presenter.setDataSource(MeldeRelNewRxSource(cache, cartRepository))

		super.onAttach(context)
		// Needs resources, which is why it follows super.onAttach; amounts are formatted with US
		// locale rules whatever the device locale.
		currencyFormatter = CurrencyFormatter(resources, Locale.US)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = MeldeRelReviewYourRequestFragmentBinding.inflate(inflater, container, false)

		return binding.root
	}

	override fun onDestroyView() {
		// Detaching before super stops presenter callbacks from reaching the binding once the view
		// is torn down.
		presenter.detachView()
		super.onDestroyView()
	}

	override fun onResume() {
		presenter.resume()
		super.onResume()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Text and icon of each coverage status send the same presenter event, so either tap
		// behaves the same.
		with(binding) {
			textCoverageCoveredStatus.setOnViewClick { presenter.onCoveredStatusClicked() }
			imageCoverageCoveredStatus.setOnClickListener { presenter.onCoveredStatusClicked() }

			textCoverageReviewRequiredStatus.setOnViewClick { presenter.onCoverageReviewRequiredClicked() }
			imageCoverageReviewRequiredStatus.setOnClickListener { presenter.onCoverageReviewRequiredClicked() }

			textCoverageNotCoveredStatus.setOnViewClick { presenter.onNotCoveredClicked() }
			imageCoverageNotCoveredStatus.setOnClickListener { presenter.onNotCoveredClicked() }

			textCoverageStepTherapyRequiredStatus.setOnViewClick { presenter.onStepTherapyRequiredClicked() }
			imageCoverageStepTherapyStatus.setOnClickListener { presenter.onStepTherapyRequiredClicked() }

			buttonAddToCart.setOnClickListener { presenter.onAddToCartClicked() }

			buttonRemoveFromCart.setOnClickListener { presenter.onRemoveFromCartClicked() }

			buttonOrderNow.setOnClickListener { presenter.onOrderNowClicked() }

			textStartNewSearch.setOnViewClick { presenter.onStartNewSearchClicked() }

			// The presenter gets a boolean: true only when the brand button is checked, false for
			// any other checked id.
			radioGroupRxType.setOnCheckedChangeListener { _, value -> presenter.onRxTypeChanged(value == R.id.radioButtonBrand) }
		}

		// Attach comes after all listeners are set, so anything the presenter renders at once is
		// already interactive.
		presenter.attachView(this)
		setupToolbar()
	}

	override fun showInfoDialog() {
		dialogManager.showNoticeDialog()
	}

	override fun showNetworkError() {
		dialogManager.showNetworkErrorDialog()
	}

	override fun showOutOfStockDialog() {
		dialogManager.showOutOfStockDialog()
	}

	override fun showMember(selectedMember: Member) {
		binding.memberBadge.setNameAndBirthYear(
			selectedMember.preferredName.first,
			selectedMember.birthDate.year.toString()
		)
	}

	override fun showErrorDialog() {
		dialogManager.showErrorDialog()
	}

	override fun hideCoverageReviewRequired() {
		binding.run {
			textCoverageReviewRequiredStatus.hide()
			imageCoverageReviewRequiredStatus.hide()
		}
	}

	override fun showRemoveFromCart() {
		binding.buttonRemoveFromCart.show()
	}

	override fun hideCartButtons() {
		// Enables all three cart buttons; resetCartButtons disables the same three.
		binding.run {
			buttonAddToCart.enable()
			buttonRemoveFromCart.enable()
			buttonOrderNow.enable()
		}
	}

	override fun showDrugPrice(drugPriceDetails: PricingDetails?) {
		with(binding) {
			// A null price shows the not-available text instead of a formatted amount.
			if (drugPriceDetails != null) {
				textRxPrice.text = currencyFormatter.format(drugPriceDetails.dollarAmount)
			} else {
				textRxPrice.text = getString(R.string.request_a_new_rx_order_review_drug_price_not_available)
			}
		}
	}

	override fun hideAddToCart() {
		binding.buttonAddToCart.hide()
	}

	override fun hideRemoveFromCart() {
		binding.buttonRemoveFromCart.hide()
	}

	override fun showCovered() {
		with(binding) {
			textCoverageCoveredStatus.show()
			imageCoverageCoveredStatus.show()
		}
	}

	override fun onBack() {
		navigateBack()
	}

	override fun showFilledByPharmacy(pharmacyName: String) {
		// Made visible before its text is set, since it can be hidden by default.
		binding.textFilledByPharmacy.show()
		binding.textFilledByPharmacy.text = getString(R.string.common_filled_by, pharmacyName)
	}

	override fun hideCovered() {
		with(binding) {
			textCoverageCoveredStatus.hide()
			imageCoverageCoveredStatus.hide()
		}
	}

	override fun showAddToCart() {
		binding.buttonAddToCart.show()
	}

	override fun showDrugQuantity(drugQuantity: BigDecimal?) {
		binding.textRxQuantity.text = getString(R.string.request_a_new_rx_quantity, drugQuantity)
	}

	override fun navigateToCart() {
		// Cart navigation goes through the reveal-animation route of the navigator.
		navigator.navigateToRevealAnimation()
	}

	override fun showUnavailableDialog() {
		dialogManager.showUnavailableDialog()
	}

	override fun navigateBack() {
		navigator.navigateBack()
	}

	override fun showNotCovered() {
		with(binding) {
			textCoverageNotCoveredStatus.show()
			imageCoverageNotCoveredStatus.show()
		}
	}

	override fun hideNotCovered() {
		with(binding) {
			textCoverageNotCoveredStatus.hide()
			imageCoverageNotCoveredStatus.hide()
		}
	}

	override fun showStepTherapyRequired() {
		with(binding) {
			textCoverageStepTherapyRequiredStatus.show()
			imageCoverageStepTherapyStatus.show()
		}
	}

	override fun hideStepTherapyRequired() {
		with(binding) {
			textCoverageStepTherapyRequiredStatus.hide()
			imageCoverageStepTherapyStatus.hide()
		}
	}

	override fun onNext() {
		// Shows the loading dialog; showSpinner dismisses it.
		dialogManager.showLoadingDialog()
	}

	override fun resetCartButtons() {
		with(binding) {
			buttonAddToCart.disable()
			buttonRemoveFromCart.disable()
			buttonOrderNow.disable()
		}
	}

	override fun showSpinner() {
		dialogManager.dismissLoadingDialog()
	}

	override fun showDrugInfo(drugInfo: MeldeRelDrug) {
		binding.run {
			// removeSuffix strips the strength only when the full name ends with it exactly. For
			// example, "Drug 10 mg" with strength "10 mg" becomes "Drug " with its trailing space
			// kept. Any other name is shown unchanged.
			textDrugName.text = drugInfo.fullName.removeSuffix(drugInfo.strength)
			val strengthAndForm = getString(R.string.request_a_new_rx_order_review_drug_dosage_form, drugInfo.strength, drugInfo.dosageForm)
			// Lowercasing applies to the whole formatted string, including any fixed wording from
			// the resource.
			textStrengthAndForm.text = strengthAndForm.lowercase()
		}
	}

	override fun showPrescriber(selectedPrescriber: RequestRxPrescriber) {
		// Builds the prescriber as the doctor prefix plus first and last name, and the phone
		// number is normalised by PhoneNumberFormatter before formatting.
		binding.textPrescribedByDesc.text = getString(
			R.string.request_a_new_rx_prescribed_by_information,
			"${getString(R.string.request_a_new_rx_doctor_prefix)} ${selectedPrescriber.firstName} ${selectedPrescriber.lastName}",
			PhoneNumberFormatter.formatNumber(selectedPrescriber.phoneNumber)
		)
	}

	override fun hideRxTypeRadio() {
		binding.radioGroupRxType.hide()
	}

	override fun showRxTypeRadio() {
		binding.radioGroupRxType.show()
	}

	override fun showCoverageReviewRequired() {
		with(binding) {
			textCoverageReviewRequiredStatus.show()
			imageCoverageReviewRequiredStatus.show()
		}
	}

	override fun showAlreadyInCartError() {
		// Not cancellable, so only the OK button closes it. It is shown on the parent fragment
		// manager through the dialog manager.
		val alert = AlertDialogFragment.AlertDialogBuilder(requireContext())
			.setMessage(R.string.errors_rx_is_already_in_the_cart_description)
			.setPositiveButton(R.string.common_ok)
			.setCancellable(false)
			.build()

		dialogManager.showDialog(parentFragmentManager, alert)
	}

	private fun setupToolbar() {
		// Reset first clears settings from an earlier screen; invalidate last applies the new
		// title.
		appBarView.reset()
		appBarView.setTitle(getString(R.string.request_a_new_rx_screen_title))
		appBarView.invalidate()
	}

	/**
	 * Each read goes through Lazy.get, so the app bar presenter is only resolved the first time
	 * the toolbar is set up.
	 */
	private val appBarView: AppBarPresenter
		get() = lazyAppBarHelper.get()
}
