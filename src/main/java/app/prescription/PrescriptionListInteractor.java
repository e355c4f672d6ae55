/*
 * Declares the prescription list's data and actions for its presenter: reading members, profile
 * and the filtered prescriptions, holding the search string and selected prescription, loading and
 * refreshing, cart calls that report through ResultCallback, filter lists with clear and toggle
 * operations, and sort and auto-refill helpers.
 */
package app.prescription;

import app.callbacks.ResultCallback;
import app.navigation3.Observable;

import com.fentero.core.data.local.prescription.CategoryFilter;
import com.fentero.core.data.local.prescription.PharmacyTypeFilter;
import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.local.profile.Profile;

import java.util.List;

/**
 * What the prescription list presenter reads and changes: the filtered prescriptions, the search
 * string, the filters, the selection and the cart and refill calls (PrescriptionListViewModel).
 */
public interface PrescriptionListInteractor {
    /**
     * Cart removal, like addToCart and transferPrescription, reports its outcome through a
     * ResultCallback rather than a return value.
     */
    void removeFromCart(Prescription prescription, ResultCallback callback);

    void updatePrescription(Prescription prescription);

    void transferPrescription(String rxNumber, String pharmacyNumber, ResultCallback serviceCallback);

    List<Member> getMembers();

    Profile getProfile();

    List<Prescription> getFilteredPrescriptions();

    String getSearchString();

    void setSearchString(String value);

    Prescription getSelectedPrescription();

    void setSelectedPrescription(Prescription prescription);

    Observable getNavigator();

    boolean shouldDisplayNewRx();

    void loadPrescriptions();

    void refreshPrescriptions();

    void fetchPrescriptions();

    boolean isLoading();

    void addToCart(Prescription prescription, ResultCallback serviceCallback);

    List<CategoryFilter> getCategoryFilters();

    List<String> getMemberPersonNumberFilters();

    List<PharmacyTypeFilter> getPharmacyTypeFilters();

    boolean hasActiveFilters();

    void clearAllFilters();

    void reloadFilters();

    void clearFilterLists();

    void clearCategoryFilters();

    void clearPharmacyFilters();

    void clearMemberFilters();

    /**
     * Takes the filter as a String, while the filter lists hold CategoryFilter, PharmacyTypeFilter
     * and person-number strings.
     */
    void toggleFilter(String filter);

    Member findMemberByPersonNumber(String personNumber);

    void filterByPersonNumber(String personNumber);

    int countActiveFilters();

    void resetListFilter();

    void applySortOrder();

    void resetSortOrder();

    /**
     * Returns a Prescription, unlike isAutoRefillEligible, which only answers with a boolean.
     */
    Prescription enrollInAutoRefillIfEligible(Prescription prescription);

    boolean isAutoRefillEligible(Prescription prescription);

    void clearSearch();
}
