package com.fentero.patient.ui.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.weltenia.medcopharmacy.R

import dagger.Lazy

import app.common.PreferenceStore
import app.orders.OrderRepository
import app.profile2.ProfileRepository
import app.ui.binding.ChooseAddressFragmentBinding
import app.ui.hide
import app.ui.show
import app.ui.util.getActivityPresenter
import app.util.dialPhone
import app.navigation4.Navigator2 as AddressNavigator
import app.ui.host.AppBarPresenter
import com.fentero.patient.ui.address.AddressListAdapter.CallCustomerService as AddressActionHandler
import com.fentero.patient.ui.address.ChooseAddressFragmentArgs as ChooseAddressArgs
import com.fentero.patient.ui.address.MvpPresenter as ChooseAddressPresenter
import ui.address.AddressScreen as ChooseAddressView
import com.fentero.patient.ui.dialog.DialogManager
import delegates.viewBinding

/**
 * Fragment that shows a list of addresses. The user can select one of them, add or edit one.
 */
class ChooseAddressFragment : Fragment(), ChooseAddressView, AlertDialogFragment.AlertDialogListener,
    AddressActionHandler {

    /**
     * The injected fields are only set in onAttach when the activity's screen component is found;
     * otherwise the first read throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ChooseAddressPresenter
    lateinit var dialogManager: DialogManager
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var navigator: AddressNavigator
    lateinit var orderRepository: OrderRepository
    lateinit var profileRepository: ProfileRepository
    lateinit var preferenceStore: PreferenceStore

    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var addressListCache: Cache<AddressListCacheData>
    val appBarHelper: AppBarPresenter get() = lazyAppBarHelper.get()
    val args: ChooseAddressArgs by navArgs()
    var binding: ChooseAddressFragmentBinding by viewBinding()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarHelper.reset()
        appBarHelper.showNavigation()
        appBarHelper.clearMenu()
        appBarHelper.setTitle(getString(R.string.choose_address_title))
        appBarHelper.initialize()
    }

    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectChooseAddressFragment(this)

        super.onAttach(context)

        // The cache is scoped to this fragment under a fixed key, so the interactor and
        // onPositiveClick read and write the same address list data.
        addressListCache = fragmentScopedCacheManager.getCache(this, "ADDRESS_LIST_CACHE_KEY")

        // initialize interactor
        presenter.interactor = ChooseAddressInteractorImpl(
            preferenceStore,
            args.chooseAddressType,
            args.personNumber,
            addressListCache,
            args.orderDetails,
            orderRepository,
            profileRepository,
            context.getString(R.string.contact_us_default_number),
            args.hasUserScheduledDelivery
        )

        // Passing this fragment as the lifecycle owner makes the callback run only while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            onBackPressed = {
                // show confirmation only if user manually selected some address
                if ((presenter.interactor.addressType == ChooseAddressType.CHOOSE_ADDRESS) &&
                    (presenter.interactor.selectedAddress != presenter.interactor.defaultAddress)
                ) {
                    (presenter.view as ChooseAddressFragment?)?.run {
                        // parentFragmentManager throws if the fragment is not attached, so the
                        // dialog is shown only while it is added.
                        if (isAdded) {
                            // 1: discard selection confirmation
                            dialogManager.showDiscardChangesDialog(parentFragmentManager, 1)
                        }
                    }
                } else {
                    (presenter.view as ChooseAddressFragment?)?.navigateBack()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here because onViewCreated reads it right after.
        binding = ChooseAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is attached in onStart and detached here, before the view goes away.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonSave.setOnClickListener { presenter.onSaveSelection() }
        }
    }

    override fun onPositiveClick(dialogId: Int) {
        // 1: discard selection confirmation
        if (dialogId == 1) {
            // This restores the previous selection before leaving, so discarding does not keep the
            // user's unsaved pick.
            val viewModel = this
            val selectedShippingAddress = viewModel.addressListCache.get().selectedShippingAddress
            val cacheData = viewModel.addressListCache.get()
            // put the shipping address back as the selection, keep the other values
            viewModel.addressListCache.set(
                cacheData.copy(cacheData.component1(), cacheData.component2(), selectedShippingAddress)
            )
            (presenter.view as ChooseAddressFragment?)?.navigateBack()
        }
        // 2: contact us confirmation
        if (dialogId == 2) {
            (presenter.view as ChooseAddressFragment?)?.run {
                val phoneNumber = presenter.interactor.selectedAddressId
                // If the fragment is detached, activity is null and no call is started.
                activity?.let { it.dialPhone(phoneNumber) }
            }
        }
        // 3: state consent confirmation
        if (dialogId == 3) {
            navigateBack()
        }
    }

    override fun onNeutralClick(dialogId: Int) {
    }

    override fun onNegativeClick(dialogId: Int) {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun dismiss() {
        dialogManager.dismissAllDialogs()
    }

    /**
     * -1 means no destination was passed, so the editor returns to this screen; for example, 42 is
     * used as given, and -1 becomes R.id.chooseAddressFragment.
     */
    fun currentDestinationId() =
        if (args.navigateBackToDestinationId != -1) args.navigateBackToDestinationId
        else R.id.chooseAddressFragment

    override fun navigateBack() {
        navigator.goBack()
    }

    override fun selectAddress(address: Address) {
        presenter.onAddressSelected(address)
    }

    override fun editAddress(address: Address) {
        // The presenter tracks the edit and hands the address back through showAddress.
        presenter.onSetDefaultAddress(address)
    }

    override fun showAddress(address: Address) {
        (presenter.view as ChooseAddressFragment?)?.run {
            navigator.navigateToAddressEdit(address, currentDestinationId())
        }
    }

    override fun addAddress(addressType: Address.AddressType) {
        // The presenter tracks the add and hands the type and person number back through
        // showAddressField.
        presenter.onAddAddress(addressType)
    }

    override fun showAddressField(addressType: Address.AddressType, personNumber: String?) {
        (presenter.view as ChooseAddressFragment?)?.run {
            // The new address carries only the type and the person number, so the editor opens
            // with the remaining fields empty.
            val address = Address(
                addressType = addressType, personNumber = personNumber
            )
            navigator.navigateToAddressEdit(address, currentDestinationId())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showAddressList(addresses: List<*>, address: Address?) {
        binding.recyclerViewAddressList.adapter =
            AddressListAdapter(this, addresses as List<Address>, address)
    }

    // CHOOSE_ADDRESS: the selection is saved with the button.
    override fun clearForm() {
        binding.buttonSave.show()
    }

    // MANAGE_ADDRESSES: edits save in the editor, so there is nothing to save here.
    override fun showSuccess() {
        binding.buttonSave.hide()
    }

    override fun showManageHeader() {
        appBarHelper.setTitle(getString(R.string.manage_addresses_title))
    }

    override fun hideLoading() {
        binding.buttonSaveSpace.hide()
    }

    // The presenter shows the banner when the user has a scheduled delivery.
    override fun showLoading() {
        binding.scheduledDeliveryBanner.show()
    }

    override fun showError() {
        binding.scheduledDeliveryBanner.hide()
    }

    // The customer-care number; 2: contact us confirmation.
    override fun showMessage(message: String) {
        dialogManager.showMessage(parentFragmentManager, 2, message)
    }

    // 1: discard selection confirmation
    override fun showProgress() {
        dialogManager.showDiscardChangesDialog(parentFragmentManager, 1)
    }

    // 3: the chosen state needs auto-refill consent
    override fun showDialog() {
        dialogManager.showConfirmDialog(parentFragmentManager, 3)
    }

    // Closes this screen: in the order flow the presenter has already gone back (navigateBack), and
    // then nothing is popped again.
    override fun onRetry() {
        navigator.popBackStackTo(R.id.chooseAddressFragment, true)
    }

    override fun showEmpty() {
        binding.buttonSave.isEnabled = false
    }

    // The order screen (a Listener) gets the chosen address once it is resumed after the pop.
    override fun showOrderDetails(originalAddress: Address, orders: OrderDetails) {
        parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f is Listener) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        f.onAddressSelected(originalAddress, orders)
                    }
                }
            }, false
        )
    }

    /**
     * Only CHOOSE_ADDRESS asks for confirmation on back when the selection changed;
     * MANAGE_ADDRESSES always navigates back directly.
     */
    enum class ChooseAddressType {
        MANAGE_ADDRESSES,
        CHOOSE_ADDRESS
    }

    interface Listener {
        fun onAddressSelected(selectedAddress: Address, orderDetails: OrderDetails)
    }
}
