package com.fentero.patient.ui.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.patient.data.local.cache.AddressListCacheData
import com.fentero.patient.data.local.order.Address
import com.weltenia.medcopharmacy.R

import dagger.Lazy
import dagger.internal.DoubleCheck

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsScreen
import app.analytics.trackEvent
import app.mobile.core.ui.dialog.DialogCallbacks
import app.mobile.core.util.AutoClearedValue
import app.mobile.patient.analytics.ScreenTracker
import app.orders.OrderRepository
import app.profile2.ProfileRepository
import app.ui.binding.ChooseAddressFragmentBinding
import app.mobile.patient.di.component.OrderRepositoryFactory
import app.mobile.patient.di.module.ComponentHelper
import app.navigation4.Navigator2 as AddressNavigator
import app.ui.host.AppBarPresenter
import app.mobile.patient.ui.address.AddressActionHandler
import app.mobile.patient.ui.address.ChooseAddressArgs
import app.mobile.patient.ui.address.ChooseAddressPresenter
import app.mobile.patient.ui.address.ChooseAddressView
import app.mobile.patient.ui.address.ChooseAddressViewModel
import app.mobile.patient.ui.address.SaveClickListener
import com.fentero.patient.ui.dialog.DialogManager

/**
 * Fragment that shows a list of addresses. The user can select one of them, add or edit one.
 */
class ChooseAddressFragment : Fragment(), ChooseAddressView, DialogCallbacks.Listener,
    AddressActionHandler {

    /**
     * The injected fields are only set in onAttach when a component is found; otherwise the first
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ChooseAddressPresenter
    lateinit var dialogManager: DialogManager
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var navigator: AddressNavigator
    lateinit var orderRepository: OrderRepository
    lateinit var profileRepository: ProfileRepository

    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var addressListCache: Cache<AddressListCacheData>
    val appBarHelper: AppBarPresenter get() = lazyAppBarHelper.get()
    val args: ChooseAddressArgs by navArgs()
    var binding: ChooseAddressFragmentBinding by AutoClearedValue()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarHelper.reset()
        appBarHelper.showAsUp()
        appBarHelper.setTitle(R.string.choose_address_title)
        appBarHelper.show()
    }

    override fun onAttach(context: Context) {
        ComponentHelper.findComponent(this)?.let {
            presenter = ChooseAddressPresenter(it.appComponent.analyticsTracker.get())
            dialogManager = it.dialogManager.get()
            lazyAppBarHelper = DoubleCheck.lazy(it.appBarHelper)
            navigator = it.navigator.get()
            orderRepository = OrderRepositoryFactory.create(it.appComponent)
            profileRepository = it.appComponent.profileRepository.get()
            fragmentScopedCacheManager = it.appComponent.fragmentScopedCacheManager.get()
        }

        super.onAttach(context)

        // The cache is scoped to this fragment under a fixed key, so the view model and
        // onDialogResult read and write the same address list data.
        addressListCache = fragmentScopedCacheManager.getCache(this, "ADDRESS_LIST_CACHE_KEY")

        // initialize view model
        presenter.viewModel = ChooseAddressViewModel(
            args.addressType,
            args.personNumber,
            addressListCache,
            args.orderDetails,
            orderRepository,
            profileRepository,
            context.getString(R.string.contact_us_default_number)
        )

        // Passing this fragment as the lifecycle owner makes the callback run only while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            onBackPressed = {
                // show confirmation only if user manually selected some address
                if ((presenter.viewModel.type == ChooseAddressType.CHOOSE_ADDRESS) &&
                    (presenter.viewModel.initialSelection != presenter.viewModel.currentSelection())
                ) {
                    (presenter.view as ChooseAddressFragment?)?.run {
                        // parentFragmentManager throws if the fragment is not attached, so the
                        // dialog is shown only while it is added.
                        if (isAdded) {
                            // 1: discard selection confirmation
                            dialogManager.show(parentFragmentManager, 1)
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
            buttonSave.setOnClickListener(SaveClickListener(this@ChooseAddressFragment))
        }
    }

    override fun onDialogResult(dialogId: Int) {
        // 1: discard selection confirmation
        if (dialogId == 1) {
            // This restores the previous selection before leaving, so discarding does not keep the
            // user's unsaved pick.
            val viewModel = presenter.viewModel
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
                val phoneNumber = presenter.viewModel.phoneNumber()
                // If the fragment is detached, activity is null and no call is started.
                activity?.let { ComponentHelper.callPhone(it, phoneNumber) }
            }
        }
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    override fun onDialogCancelled(dialogId: Int) {
    }

    override fun onStop() {
        super.onStop()
    }

    fun dismissDialog() {
        dialogManager.dismissAllDialogs()
    }

    /**
     * -1 means no destination was passed, so the editor returns to this screen; for example, 42 is
     * used as given, and -1 becomes R.id.chooseAddressFragment.
     */
    fun currentDestinationId() =
        if (args.destinationId != -1) args.destinationId
        else R.id.chooseAddressFragment

    fun navigateBack() {
        navigator.goBack()
    }

    override fun onAddressSelected(address: Address) {
        presenter.viewModel.selectAddress(address)
    }

    override fun onEditAddress(address: Address) {
        ((presenter.tracker as ScreenTracker).analytics)
            .trackEvent(AnalyticsScreen.CHOOSE_ADDRESS, AnalyticsAction.EDIT_BUTTON)
        (presenter.view as ChooseAddressFragment?)?.run {
            navigator.navigateToAddressEdit(address, currentDestinationId())
        }
    }

    override fun onAddAddress(addressType: Address.AddressType) {
        ((presenter.tracker as ScreenTracker).analytics)
            .trackEvent(AnalyticsScreen.CHOOSE_ADDRESS, AnalyticsAction.ADD_BUTTON)
        (presenter.view as ChooseAddressFragment?)?.run {
            // The new address carries only the type and the person number, so the editor opens
            // with the remaining fields empty.
            val address = Address(
                addressType = addressType, personNumber = presenter.viewModel.personNumber
            )
            navigator.navigateToAddressEdit(address, currentDestinationId())
        }
    }

    /**
     * Only CHOOSE_ADDRESS asks for confirmation on back when the selection changed;
     * MANAGE_ADDRESSES always navigates back directly.
     */
    enum class ChooseAddressType {
        MANAGE_ADDRESSES,
        CHOOSE_ADDRESS
    }

    interface Listener
}
