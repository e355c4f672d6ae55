/*
 * Shows a member ID card screen: the card details plus up to four contact-number rows (customer
 * service, Valvarex specialty, TDD, pharmacist use only), each with its own divider. The injected
 * presenter drives it by calling the MemberIdCardScreenView callbacks, which fill or hide rows,
 * show dialogs, dial numbers or hand a payload to Google Pay. Click handlers forward taps back to
 * the presenter. The presenter is attached in onStart, once the view and binding exist, and
 * detached in onDestroyView.
 */
package com.fentero.patient.ui.idcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.idcard.IdCard
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.MemberIdCardFragmentBinding
import delegates.viewBinding as bindings
import delegates.viewBinding
import javax.inject.Inject
import app.idcard2.BasePresenter
import app.idcard2.MemberIdCardScreenView
import app.navigation4.Navigator2
import app.phone.PhoneNumberFormatter
import dagger.Lazy
import app.ui.hide
import app.ui.show
import app.ui.util.FragmentHelper
import util.addToGooglePay
import app.util.dialPhone
import util.setLinkAccessibilityDescription

/**
 * Each row-showing callback formats the number, reveals the divider and labels, then recomputes
 * the trailing divider; the matching hide callback undoes the same three views.
 */
class MemberIdCardFragment : Fragment(), MemberIdCardScreenView {

    @Inject
    lateinit var presenter: BasePresenter

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Assigned in onCreateView.
     */
    private var binding: MemberIdCardFragmentBinding by viewBinding()

    /**
     * Resolved through the Dagger Lazy on each access, so the app bar presenter is only created on
     * first use in initToolbar.
     */
    private val toolbar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun showFirstName(tddPhoneNumber: String) {
        binding.textTDDNumber.text = PhoneNumberFormatter.formatNumber(tddPhoneNumber)
        binding.textTDDNumber.setLinkAccessibilityDescription()
        binding.dividerContactNumber3.show()
        binding.textTDD.show()
        binding.textTDDNumber.show()
        updateDividerVisibility()
    }

    // The last divider is only shown while at least one contact row above it is visible.
    private fun updateDividerVisibility() {
        // Only the four row dividers are checked, not the text views, so each row's divider must
        // be toggled together with its labels. For example, with rows 1 and 2 hidden but 3 still
        // shown, divider 5 stays visible; it is hidden only once all four are gone.
        if (binding.dividerContactNumber1.visibility == GONE_VISIBILITY
                && binding.dividerContactNumber2.visibility == GONE_VISIBILITY
                && binding.dividerContactNumber3.visibility == GONE_VISIBILITY
                && binding.dividerContactNumber4.visibility == GONE_VISIBILITY
        ) {

            binding.dividerContactNumber5.hide()
        } else {
            binding.dividerContactNumber5.show()
        }
    }

    override fun showLoading() {
        binding.dividerContactNumber2.hide()
        binding.textValvarexSpecialty.hide()
        binding.textValvarexSpecialtyNumber.hide()
        updateDividerVisibility()
    }

    override fun showMemberId(customerServicePhoneNumber: String) {
        binding.textCustomerServiceNumber.text = PhoneNumberFormatter.formatNumber(customerServicePhoneNumber)
        binding.textCustomerServiceNumber.setLinkAccessibilityDescription()
        binding.dividerContactNumber1.show()
        binding.textCustomerService.show()
        binding.textCustomerServiceNumber.show()
        updateDividerVisibility()
    }

    /**
     * The name is the first and last name joined by one space; the other fields pass through
     * unchanged.
     */
    override fun showIdCard(idCard: IdCard) {
        binding.cardMemberIdDetails.bindMemberDetails(
                name = "${idCard.firstName} ${idCard.lastName}",
                memberIdNumber = idCard.membershipId,
                issuer = idCard.issuerNumber,
                bin = idCard.rxBin,
                pcn = idCard.rxPCN,
                group = idCard.groupId
        )
    }

    /**
     * Unlike the other rows, this number gets no link accessibility description and no click
     * listener.
     */
    override fun showDateOfBirth(pharmacistUseOnlyPhoneNumber: String) {
        binding.textPharmacistUseOnlyNumber.text = PhoneNumberFormatter.formatNumber(pharmacistUseOnlyPhoneNumber)
        binding.dividerContactNumber4.show()
        binding.textPharmacistUseOnly.show()
        binding.textPharmacistUseOnlyNumber.show()
        updateDividerVisibility()
    }

    /**
     * Shows the loading dialog through DialogManager.
     */
    override fun hideLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showRetry() {
        dialogManager.showRetryDialog()
    }

    override fun showEmpty() {
        dialogManager.dismissLoadingDialog()
    }


    /**
     * Closes every dialog DialogManager has open.
     */
    override fun dismiss() {
        dialogManager.dismissAllDialogs()
    }

    override fun refresh() {
        navigator.navigateToHomeDefault()
    }

    override fun showContent() {
        binding.dividerContactNumber1.hide()
        binding.textCustomerService.hide()
        binding.textCustomerServiceNumber.hide()
        updateDividerVisibility()
    }

    override fun showGroupNumber(phoneNumber: String) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.dialPhone(phoneNumber)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle step uses them. If no activity presenter is found, nothing is injected and the
        // first access to a field throws UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectMemberIdCardFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here; the fragment manager adds the returned root.
        binding = MemberIdCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down so presenter callbacks stop touching views that
        // are going away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Attaching here reruns on every start, after onViewCreated has set up the listeners and
        // toolbar.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Google Pay button asks the presenter for a number or payload; the presenter is
        // expected to respond by calling back into this fragment.
        binding.buttonAddToGooglePay.setOnClickListener { onPrimaryClick(it) }
        binding.textCustomerServiceNumber.setOnClickListener { onCustomerServiceClick(it) }
        binding.textValvarexSpecialtyNumber.setOnClickListener { onValvarexSpecialtyClick(it) }
        binding.textTDDNumber.setOnClickListener { onTddClick(it) }
        initToolbar()
    }

    override fun showPlanName(valvarexSpecialtyPhoneNumber: String) {
        binding.textValvarexSpecialtyNumber.text = PhoneNumberFormatter.formatNumber(valvarexSpecialtyPhoneNumber)
        binding.textValvarexSpecialtyNumber.setLinkAccessibilityDescription()
        binding.dividerContactNumber2.show()
        binding.textValvarexSpecialty.show()
        binding.textValvarexSpecialtyNumber.show()
        updateDividerVisibility()
    }

    override fun showCopyConfirmation() {
        binding.dividerContactNumber3.hide()
        binding.textTDD.hide()
        binding.textTDDNumber.hide()
        updateDividerVisibility()
    }

    override fun showError() {
        binding.dividerContactNumber4.hide()
        binding.textPharmacistUseOnly.hide()
        binding.textPharmacistUseOnlyNumber.hide()
        updateDividerVisibility()
    }

    override fun showLastName(payload: String) {
        // Like dialing, this is skipped silently when no activity is attached.
        activity?.addToGooglePay(payload)
    }

    private fun initToolbar() {
        toolbar.showNavigation()
        toolbar.collapse()
        // The title is read from resources, so this must run while the fragment is attached.
        toolbar.setTitle(getString(R.string.member_id_card_page_title))
        toolbar.prepareAnimation()
    }

    /**
     * Each handler ignores the clicked view and only notifies the presenter.
     */
    fun onPrimaryClick(v: View) = presenter.onPhoneNumberRequested()

    fun onCustomerServiceClick(v: View) = presenter.onMemberServiceClicked()

    fun onValvarexSpecialtyClick(v: View) = presenter.onValvarexSpecialtyClicked()

    fun onTddClick(v: View) = presenter.onTddClicked()


    companion object {

        // Compared with each divider's visibility value in updateDividerVisibility.
        private const val GONE_VISIBILITY = 8
    }
}
