/*
 * Shows a dialog that compares the address the user entered with a suggested one, forwarding every
 * button press to VerifyAddressPresenter, which drives the screen back through the
 * AddressVerificationView methods. In onAttach, the presenter's interactor is built from
 * navigation arguments: if a suggested address exists, its street, city, state and zip are merged
 * into the user's address, and otherwise the user's address is used for both slots. When an
 * address is chosen, returnSelectedAddress registers a one-shot lifecycle callback on a chosen
 * FragmentManager and then asks the presenter to dismiss. Once a fragment in that manager stops,
 * the callback hands the address to the topmost listener. The presenter attaches in onStart and
 * detaches in onDestroyView.
 */
package com.fentero.patient.ui.address

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import ui.dialogs.BaseDialogFragment
import app.ui.util.getActivityPresenter
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.fentero.core.ui.dialog.LoadingDialogFragment
import app.ui.binding.VerifyAddressDialogBinding as VerifyAddressDialogFragmentBinding
import javax.inject.Inject
import ui.address.VerifyAddressDialogFragmentArgs

class VerifyAddressDialogFragment : BaseDialogFragment(), AddressVerificationView {
    @Inject lateinit var prescriptionRepository: PrescriptionManager
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var presenter: VerifyAddressPresenter
    private val navArgs by navArgs<VerifyAddressDialogFragmentArgs>()
    private var viewBinding: VerifyAddressDialogFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection has to come first because the interactor built below uses the injected
        // repositories.
        getActivityPresenter()?.injectVerifyAddressDialogFragment(this)
        super.onAttach(context)
        // With a suggestion, the first interactor argument is the merged address; without one, the
        // user's address fills both address slots unchanged.
        navArgs.suggestedAddress?.let {
            presenter.interactor =
                AddressVerificationInteractorImpl(
                    navArgs.userAddress.mergeStandardAddress(it),
                    navArgs.userAddress,
                    prescriptionRepository,
                    profileRepository,
                    navArgs.statusCode,
                )
        }
            ?: run {
                presenter.interactor =
                    AddressVerificationInteractorImpl(
                        navArgs.userAddress,
                        navArgs.userAddress,
                        prescriptionRepository,
                        profileRepository,
                        navArgs.statusCode,
                    )
            }
    }

    /**
     * The positional arguments fill the first five parameters of Address.copy in order, and every
     * other field keeps the receiver's value; for example, a suggestion whose addressLine2 is null
     * produces an addressLine2 of "".
     */
    fun Address.mergeStandardAddress(standardAddress: StandardAddress): Address =
        copy(
            standardAddress.addressLine1,
            standardAddress.addressLine2 ?: "",
            standardAddress.city,
            standardAddress.state,
            standardAddress.zip,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = VerifyAddressDialogFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The polite live region makes accessibility services announce the title when
        // showSuggestionError changes its text.
        viewBinding.verifyAddressTitle.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        viewBinding.closeIcon.setOnClickListener { presenter.refreshView() }
        viewBinding.useSuggestedAddressButton.setOnClickListener { presenter.onUseSuggestedClicked() }
        viewBinding.useUserAddressButton.setOnClickListener { presenter.onUseEnteredClicked() }
        viewBinding.updateAddressButton.setOnClickListener { presenter.onRetryClicked() }
    }

    override fun showLoading() {
        viewBinding.suggestedAddressGroup.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        viewBinding.suggestedAddressGroup.visibility = View.GONE
    }

    override fun showUserAddress(userAddress: Address) {
        viewBinding.apply {
            userAddressStreetText.text = userAddress.displayStandardAddressLine1
            userAddressCityStateZipText.text = userAddress.displayStandardAddressLine2
        }
    }

    override fun showSuggestedAddress(suggestedAddress: Address) {
        viewBinding.apply {
            suggestedAddressStreetText.text = suggestedAddress.displayStandardAddressLine1
            suggestedAddressCityStateZipText.text = suggestedAddress.displayStandardAddressLine2
        }
    }

    override fun showHeaderText(resId: Int) {
        viewBinding.verifyAddressMessage.setText(resId)
    }

    override fun showSuggestedSection() {
        viewBinding.updateAddressGroup.visibility = View.VISIBLE
    }

    override fun showSuggestionError(resId: Int) {
        viewBinding.verifyAddressTitle.setText(resId)
    }

    override fun hideSuggestedSection() {
        viewBinding.updateAddressGroup.visibility = View.GONE
    }

    override fun returnSelectedAddress(selectedAddress: Address) {
        // If the fragment is no longer added, no callback is registered and the address is not
        // delivered, but the presenter is still asked to dismiss.
        if (isAdded) {
            val manager =
                if (parentFragment !is NavHostFragment) {
                    if (parentFragment != null) {
                        parentFragment?.parentFragmentManager
                    } else {
                        parentFragmentManager
                    }
                } else {
                    parentFragmentManager
                }

            manager?.apply {
                // The true argument makes the callback recursive, so it also fires for fragments
                // in child managers nested under this manager.
                registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentStopped(
                            fm: FragmentManager,
                            f: Fragment,
                        ) {
                            // Unregistering first makes the callback one-shot: only the first
                            // fragment stop seen after registration delivers the address.
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            // Deliver to the topmost listener, either directly or among its children
                            val topFragment =
                                fm.fragments.lastOrNull { it !is LoadingDialogFragment && it != this@VerifyAddressDialogFragment }
                            // If the top fragment is not itself a listener, the search moves one
                            // level down to its child fragments, where the same exclusions apply;
                            // if no listener is found there either, the address is dropped.
                            if (topFragment is AddressVerificationView.AddressSelectionListener) {
                                topFragment.onAddressSelected(selectedAddress)
                            } else if (topFragment != null) {
                                (
                                    topFragment.childFragmentManager.fragments
                                        .lastOrNull {
                                            it is AddressVerificationView.AddressSelectionListener &&
                                                it !is LoadingDialogFragment &&
                                                it != this@VerifyAddressDialogFragment
                                        }
                                        as? AddressVerificationView.AddressSelectionListener
                                )?.onAddressSelected(selectedAddress)
                            }
                        }
                    },
                    true,
                )
            }
        }
        // The callback above is registered before dismissal is requested, so fragments that stop
        // while this dialog is being dismissed can trigger delivery.
        presenter.onDismissClicked()
    }

    override fun close() {
        // The presenter calls this to close the dialog.
        dismiss()
    }
}
