/*
 * Wires dependencies into an UpdateMilitaryAddressFragment, not a ChooseAddressFragment, through
 * nine static setters that each assign one public field. Nothing is checked or copied, and a later
 * call for the same field replaces the earlier reference.
 */
package ui.address;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.UpdateMilitaryAddressFragment;
import com.fentero.patient.ui.dialog.DialogManager;

import app.address.data.AddressStore;
import app.address.data.RegionListProvider;
import app.address.data.StateListProvider;
import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class ChooseAddressInjector {
    public static void setAddressRepository(UpdateMilitaryAddressFragment fragment, AddressStore addressRepository) {
        fragment.addressRepository = addressRepository;
    }

    public static void setDialogManager(UpdateMilitaryAddressFragment fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void setCacheManager(UpdateMilitaryAddressFragment fragment, FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * The Lazy is stored as is, so the AppBarPresenter inside is not created here.
     */
    public static void setRxScheduler(UpdateMilitaryAddressFragment fragment, Lazy<AppBarPresenter> helper) {
        fragment.lazyAppBarHelper = helper;
    }

    /**
     * The StateListProvider is held in mpoDesignationRepository, so states are read through that
     * field.
     */
    public static void setStateListProvider(UpdateMilitaryAddressFragment fragment, StateListProvider mpoDesignationRepository) {
        fragment.mpoDesignationRepository = mpoDesignationRepository;
    }

    /**
     * Called setPreferences, but it wires the Navigator2.
     */
    public static void setPreferences(UpdateMilitaryAddressFragment fragment, Navigator2 navigator) {
        fragment.navigator = navigator;
    }

    /**
     * The RegionListProvider is held in phoneTypeRepository.
     */
    public static void setRegionListProvider(UpdateMilitaryAddressFragment fragment, RegionListProvider phoneTypeRepository) {
        fragment.phoneTypeRepository = phoneTypeRepository;
    }

    /**
     * Called setNavigator, but it wires the PrescriptionManager.
     */
    public static void setNavigator(UpdateMilitaryAddressFragment fragment, PrescriptionManager prescriptionRepository) {
        fragment.prescriptionRepository = prescriptionRepository;
    }

    /**
     * Called setTracker, but it wires the ProfileRepository.
     */
    public static void setTracker(UpdateMilitaryAddressFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
