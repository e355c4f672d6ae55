/*
 * Serves as an injection target whose fields are public lateinit properties without @Inject, so
 * they are assigned from outside, and the class reads none of them itself. Reading any field
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package com.fentero.patient.ui.address

import androidx.fragment.app.Fragment
import app.address.data.AddressStore
import app.address.data.RegionListProvider
import app.address.data.TerritoryListSource
import app.cart.usecase.CartUpdateUseCase
import app.common.PreferenceStore
import app.navigation4.Navigator2 as AppNavigator
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.ui.host.AppBarPresenter
import app.valvarex.refill.RefillDispatcher
import cart2.CartRepository
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.patient.ui.dialog.DialogManager
import dagger.Lazy

/**
 * The address form's fields screen. It holds what the component's injectAddressFields sets: the
 * same members, in the same order, as UpdateStandardAddressFragment.
 */
class AddressFieldsFragment : Fragment() {

    lateinit var prescriptionRepository: PrescriptionManager
    /**
     * Wrapped in dagger.Lazy, so the AppBarPresenter is obtained only when get() is first called,
     * and later get() calls return that same instance.
     */
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var navigator: AppNavigator
    lateinit var dialogManager: DialogManager
    lateinit var stateRepository: TerritoryListSource
    lateinit var phoneTypeRepository: RegionListProvider
    lateinit var addressRepository: AddressStore
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var sessionStore: RefillDispatcher
    lateinit var updateCartItemUseCase: CartUpdateUseCase
    lateinit var cartRepository: CartRepository
    lateinit var sharedPreferencesManager: PreferenceStore
    lateinit var profileRepository: ProfileRepository
}
