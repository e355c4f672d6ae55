/*
 * Binds a screen whose ConstraintLayout root holds a search card and input, a filter button and
 * chip group, two pull-to-refresh containers, a recycler list, a Compose banner, several texts and
 * a nested empty-search layout. inflate builds prescription_list_fragment and passes its root to
 * bind. bind looks up eighteen children by id in field order. One of them is not kept as a view
 * but wrapped through PrescriptionMissingBinding.bind, so that field exposes a binding. The holder
 * is returned only when every lookup succeeded; otherwise bind throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.weltenia.medcopharmacy.R;

public final class PrescriptionListFragmentBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageButton buttonCancelSearch;

    @NonNull public final HorizontalScrollView chipScrollingView;

    @NonNull public final Divider divider;

    @NonNull public final EditText editSearch;

    @NonNull public final ConstraintLayout filterButtonView;

    @NonNull public final ImageView imageButtonFilter;

    @NonNull public final ImageView imageSearchIcon;

    /**
     * Holds a binding for a nested layout, not a View. It is found under the id layoutEmptySearch,
     * which differs from this field name, so that id is the one to keep when editing the layout.
     */
    @NonNull public final PrescriptionMissingBinding emptySearchLayout;

    @NonNull public final ConstraintLayout prescriptionSearch;

    @NonNull public final MaterialCardView prescriptionSearchCard;

    @NonNull public final RecyclerView recyclerViewPrescriptions;

    /**
     * refreshEmptyView and refreshPrescriptionsList are two distinct SwipeRefreshLayouts with
     * their own ids; bind fails if either one is absent.
     */
    @NonNull public final SwipeRefreshLayout refreshEmptyView;

    @NonNull public final SwipeRefreshLayout refreshPrescriptionsList;

    /**
     * Only the presence of a ComposeView under this id is checked; nothing in this binding sets
     * its content.
     */
    @NonNull public final ComposeView draveRioAddedSuccessfullyBanner;

    @NonNull public final ChipGroup searchFiltersGroup;

    @NonNull public final TextView textError;

    @NonNull public final TextView textSearch;

    @NonNull public final TextView textViewFilter;

    /**
     * Takes a ready-made PrescriptionMissingBinding for emptySearchLayout, so a caller building by
     * hand must bind that sub-layout first; no argument is checked.
     */
    public PrescriptionListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonCancelSearch, @NonNull HorizontalScrollView chipScrollingView,
            @NonNull Divider divider, @NonNull EditText editSearch,
            @NonNull ConstraintLayout filterButtonView, @NonNull ImageView imageButtonFilter,
            @NonNull ImageView imageSearchIcon, @NonNull PrescriptionMissingBinding emptySearchLayout,
            @NonNull ConstraintLayout prescriptionSearch,
            @NonNull MaterialCardView prescriptionSearchCard,
            @NonNull RecyclerView recyclerViewPrescriptions,
            @NonNull SwipeRefreshLayout refreshEmptyView,
            @NonNull SwipeRefreshLayout refreshPrescriptionsList,
            @NonNull ComposeView draveRioAddedSuccessfullyBanner,
            @NonNull ChipGroup searchFiltersGroup, @NonNull TextView textError,
            @NonNull TextView textSearch, @NonNull TextView textViewFilter) {
        this.root = rootView;
        this.buttonCancelSearch = buttonCancelSearch;
        this.chipScrollingView = chipScrollingView;
        this.divider = divider;
        this.editSearch = editSearch;
        this.filterButtonView = filterButtonView;
        this.imageButtonFilter = imageButtonFilter;
        this.imageSearchIcon = imageSearchIcon;
        this.emptySearchLayout = emptySearchLayout;
        this.prescriptionSearch = prescriptionSearch;
        this.prescriptionSearchCard = prescriptionSearchCard;
        this.recyclerViewPrescriptions = recyclerViewPrescriptions;
        this.refreshEmptyView = refreshEmptyView;
        this.refreshPrescriptionsList = refreshPrescriptionsList;
        this.draveRioAddedSuccessfullyBanner = draveRioAddedSuccessfullyBanner;
        this.searchFiltersGroup = searchFiltersGroup;
        this.textError = textError;
        this.textSearch = textSearch;
        this.textViewFilter = textViewFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so parent only lends layout parameters, then adds the root
     * when attachToParent is true, which requires a non-null parent; the tree is then checked by
     * bind.
     */
    @NonNull
    public static PrescriptionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.prescription_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its search, so on a break id names the view that was not found. A
     * view found with the wrong class throws ClassCastException at its assignment instead of
     * reaching the missing-id message.
     */
    @NonNull
    public static PrescriptionListFragmentBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left early
        int id;
        missingId: {
            id = R.id.buttonCancelSearch;
            ImageButton buttonCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancelSearch == null) {
                break missingId;
            }

            id = R.id.chipScrollingView;
            HorizontalScrollView chipScrollingView = ViewBindings.findChildViewById(rootView, id);
            if (chipScrollingView == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editSearch;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.filterButtonView;
            ConstraintLayout filterButtonView = ViewBindings.findChildViewById(rootView, id);
            if (filterButtonView == null) {
                break missingId;
            }

            id = R.id.imageButtonFilter;
            ImageView imageButtonFilter = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonFilter == null) {
                break missingId;
            }

            id = R.id.imageSearchIcon;
            ImageView imageSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageSearchIcon == null) {
                break missingId;
            }

            // Looked up as a plain View because it is only handed to
            // PrescriptionMissingBinding.bind and is not stored itself.
            id = R.id.layoutEmptySearch;
            View emptySearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchLayout == null) {
                break missingId;
            }
            // Runs before the remaining ten lookups, so this nested bind happens even when a later
            // id turns out to be missing; its result, not the raw view, is what the constructor
            // receives.
            PrescriptionMissingBinding binding_emptySearchLayout = PrescriptionMissingBinding.bind(emptySearchLayout);

            id = R.id.prescriptionSearch;
            ConstraintLayout prescriptionSearch = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionSearch == null) {
                break missingId;
            }

            id = R.id.prescriptionSearchCard;
            MaterialCardView prescriptionSearchCard = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionSearchCard == null) {
                break missingId;
            }

            id = R.id.recyclerViewPrescriptions;
            RecyclerView recyclerViewPrescriptions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPrescriptions == null) {
                break missingId;
            }

            id = R.id.refreshEmptyView;
            SwipeRefreshLayout refreshEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (refreshEmptyView == null) {
                break missingId;
            }

            id = R.id.refreshPrescriptionsList;
            SwipeRefreshLayout refreshPrescriptionsList = ViewBindings.findChildViewById(rootView, id);
            if (refreshPrescriptionsList == null) {
                break missingId;
            }

            // The field and the id share this exact name; renaming the id in the layout alone
            // makes this R.id reference fail to compile.
            id = R.id.draveRioAddedSuccessfullyBanner;
            ComposeView draveRioAddedSuccessfullyBanner = ViewBindings.findChildViewById(rootView, id);
            if (draveRioAddedSuccessfullyBanner == null) {
                break missingId;
            }

            id = R.id.searchFiltersGroup;
            ChipGroup searchFiltersGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchFiltersGroup == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.textSearch;
            TextView textSearch = ViewBindings.findChildViewById(rootView, id);
            if (textSearch == null) {
                break missingId;
            }

            id = R.id.textViewFilter;
            TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
            if (textViewFilter == null) {
                break missingId;
            }

            // binding_emptySearchLayout fills the ninth constructor slot, counting the root, and
            // the argument order must match the constructor exactly. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new PrescriptionListFragmentBinding((ConstraintLayout) rootView,
                    buttonCancelSearch, chipScrollingView, divider, editSearch, filterButtonView,
                    imageButtonFilter, imageSearchIcon, binding_emptySearchLayout,
                    prescriptionSearch, prescriptionSearchCard, recyclerViewPrescriptions,
                    refreshEmptyView, refreshPrescriptionsList, draveRioAddedSuccessfullyBanner,
                    searchFiltersGroup, textError, textSearch, textViewFilter);
        }
        // For example, if only textError is absent, the fifteen earlier lookups and the nested
        // bind all succeed and id is R.id.textError at the break. textSearch and textViewFilter
        // are never tried, so another missing view surfaces only after this one is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
