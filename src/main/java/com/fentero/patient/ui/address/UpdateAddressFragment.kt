/*
 * Hosts a two-page address editor: a ViewPager2 that ignores swipes, with the standard-address
 * form at position 0 and the military-address form at position 1, switched through a toggle whose
 * changes go to the injected presenter. When the view is created, it installs a
 * MilitarySwitchStateImpl interactor seeded from a copy of the navigation-argument address, and
 * registers two fragment-scoped caches under the standard and military keys. The presenter reports
 * back through the DialogCallbacks methods, which either move the pager or set the toggle. The
 * presenter attaches in onStart and detaches in onDestroyView, and the interactor's state goes
 * through the instance-state bundle.
 */
package com.fentero.patient.ui.address

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.hideKeyboard
import app.ui.host.AppBarPresenter
import app.ui.util.getActivityPresenter
import com.fentero.core.data.local.cache.AddressCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.order.Address
import app.ui.binding.UpdateAddressBinding as UpdateAddressFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import ui.address.AddressPresenterBase
import ui.address.DialogCallbacks
import ui.address.MilitarySwitchStateImpl
import ui.address.UpdateAddressFragmentArgs

class UpdateAddressFragment : Fragment(), DialogCallbacks {
    @Inject lateinit var presenter: AddressPresenterBase
    /**
     * Resolved through dagger.Lazy, so the app bar presenter is only obtained the first time
     * appBar is read.
     */
    @Inject lateinit var lazyAppBarHelper: dagger.Lazy<AppBarPresenter>
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    private val navArgs by navArgs<UpdateAddressFragmentArgs>()
    private val appBar: AppBarPresenter get() = lazyAppBarHelper.get()
    private var viewBinding: UpdateAddressFragmentBinding by viewBinding()
    /**
     * Passed unchanged to both page fragments when the adapter creates them.
     */
    private val addressId get() = navArgs.navigateBackToDestinationId
    private val address get() = navArgs.address
    /**
     * onDismiss has an empty default body, so an implementer only has to supply onAddressUpdated.
     */
    interface UpdateAddressListener {
        fun onDismiss() {}
        fun onAddressUpdated(address: Address)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // callback reads them; if no activity presenter is found, injection is skipped and the
        // first field access throws UninitializedPropertyAccessException.
        getActivityPresenter()?.injectUpdateAddressFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = UpdateAddressFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Brings the app bar back in, undoing the prepareAnimation call made in updateTitle.
        appBar.animateIn()
        presenter.detach()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the interactor's state into the bundle; onViewStateRestored reads it back.
        presenter.interactor.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so a stop/start cycle never leaves two copies of
        // the callback on the pager.
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // By this point onViewCreated has installed the interactor and any saved state has been
        // restored into it.
        presenter.attach(this)
    }

    override fun onStop() {
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run in onViewCreated because onViewStateRestored comes next and calls restoreState
        // on this same interactor; setting it later would lose the restored state.
        presenter.interactor = MilitarySwitchStateImpl(address.copy(), address.isMilitaryAddress)
        cacheAddresses(address.copy())
        setupPager()
        // A programmatic change to isChecked in onBack or onError also runs this listener whenever
        // the state actually changes, so presenter.onMilitaryChanged is called again.
        viewBinding.switchMilitaryAddress.setOnCheckedChangeListener { _, isChecked ->
            // Keep focus out of the pager while it switches pages
            viewBinding.viewPager.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            hideKeyboard()
            presenter.onMilitaryChanged(isChecked)
        }
        // isPopulated picks the title: true gives the edit title, false the add title.
        updateTitle(address, address.isPopulated)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { presenter.interactor.restoreState(it) }
    }

    override fun onSuccess() {
        // Jumps straight to the military page without animation; onCancel goes back to page 0 in
        // the same way.
        viewBinding.viewPager.setCurrentItem(1, false)
    }

    override fun onBack() {
        viewBinding.switchMilitaryAddress.isChecked = true
    }

    override fun onCancel() {
        viewBinding.viewPager.setCurrentItem(0, false)
    }

    override fun onError() {
        viewBinding.switchMilitaryAddress.isChecked = false
    }

    /**
     * For an address with isMilitaryAddress = true, the standard cache holds (original, copy with
     * false) and the military cache holds (original, copy with true); each cache gets its own
     * fresh copies.
     */
    private fun cacheAddresses(address: Address) {
        fragmentScopedCacheManager.createCache(
            this,
            KEY_UPDATE_ADDRESS_STANDARD_ADDRESS_CACHE,
            AddressCacheData(address.copy(), address.copy(isMilitaryAddress = false)),
        )
        fragmentScopedCacheManager.createCache(
            this,
            KEY_UPDATE_ADDRESS_MILITARY_ADDRESS_CACHE,
            AddressCacheData(address.copy(), address.copy(isMilitaryAddress = true)),
        )
    }

    private fun updateTitle(address: Address, isEditMode: Boolean) {
        appBar.apply {
            showNavigation()
            clearMenu()
            prepareAnimation()
            setTitle(
                when (address.addressType) {
                    Address.AddressType.SHIPPING ->
                        if (isEditMode) R.string.update_address_title_shipping_edit
                        else R.string.update_address_title_shipping_add
                    Address.AddressType.TEMPORARY ->
                        if (isEditMode) R.string.update_address_title_temporary_edit
                        else R.string.update_address_title_temporary_add
                }.let(::getString),
            )
        }
    }

    private fun setupPager() {
        viewBinding.viewPager.apply {
            // With swiping turned off, only setCurrentItem calls from the DialogCallbacks methods
            // can change the page.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter =
                object : FragmentStateAdapter(this@UpdateAddressFragment) {
                    // The number of pages is fixed at two; any position other than 0 creates the
                    // military form.
                    override fun getItemCount(): Int = 2

                    override fun createFragment(position: Int): Fragment =
                        if (position == 0) {
                            UpdateStandardAddressFragment.newInstance(addressId)
                        } else {
                            UpdateMilitaryAddressFragment.newInstance(addressId)
                        }
                }
        }
    }

    companion object {
        private const val KEY_UPDATE_ADDRESS_STANDARD_ADDRESS_CACHE = "KEY_UPDATE_ADDRESS_STANDARD_ADDRESS_CACHE"
        private const val KEY_UPDATE_ADDRESS_MILITARY_ADDRESS_CACHE = "KEY_UPDATE_ADDRESS_MILITARY_ADDRESS_CACHE"
    }

    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Gives focus back to the pager's children after a switch, undoing the
            // FOCUS_BLOCK_DESCENDANTS set by the toggle listener.
            override fun onPageSelected(position: Int) {
                viewBinding.viewPager.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                super.onPageSelected(position)
            }
        }
}
