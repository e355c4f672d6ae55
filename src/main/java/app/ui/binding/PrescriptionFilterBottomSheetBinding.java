/*
 * Gives typed access to the prescription filter bottom sheet from
 * prescription_list_filter_bottom_sheet, whose root is a NestedScrollView. It holds Done and Reset
 * buttons, a Filters TextView and two all-items chips. It also has category, member and pharmacy
 * sections, each with a title TextView, a Divider and a FilterChipGroup. inflate builds the layout
 * and passes it to bind. bind looks up fourteen children by id in a fixed order, takes the root
 * itself as scrollView, and either returns a binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.prescriptions.FilterChip;
import com.fentero.patient.ui.prescriptions.FilterChipGroup;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class PrescriptionFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FilterChip chipAllMedications;

  @NonNull
  public final FilterChip chipAllPharmacyTypes;

  @NonNull
  public final FilterChipGroup chipGroupCategorySection;

  @NonNull
  public final FilterChipGroup chipGroupMemberSection;

  @NonNull
  public final FilterChipGroup chipGroupPharmacySection;

  @NonNull
  public final Divider dividerCategorySection;

  @NonNull
  public final Divider dividerMemberSection;

  @NonNull
  public final Divider dividerPharmacySection;

  @NonNull
  public final Button headerTextDone;

  @NonNull
  public final TextView headerTextFilters;

  @NonNull
  public final Button headerTextReset;

  /**
   * bind does not look this up by id; it is the root cast to NestedScrollView, so it equals
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCategorySection;

  @NonNull
  public final TextView textMemberSection;

  @NonNull
  public final TextView textPharmacySection;

  /**
   * Parameters follow the field order, with scrollView after the header views; bind passes the
   * root for both rootView and scrollView.
   */
  public PrescriptionFilterBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull FilterChip chipAllMedications, @NonNull FilterChip chipAllPharmacyTypes,
      @NonNull FilterChipGroup chipGroupCategorySection,
      @NonNull FilterChipGroup chipGroupMemberSection,
      @NonNull FilterChipGroup chipGroupPharmacySection,
      @NonNull Divider dividerCategorySection, @NonNull Divider dividerMemberSection,
      @NonNull Divider dividerPharmacySection, @NonNull Button headerTextDone,
      @NonNull TextView headerTextFilters, @NonNull Button headerTextReset,
      @NonNull NestedScrollView scrollView, @NonNull TextView textCategorySection,
      @NonNull TextView textMemberSection, @NonNull TextView textPharmacySection) {
    this.rootView = rootView;
    this.chipAllMedications = chipAllMedications;
    this.chipAllPharmacyTypes = chipAllPharmacyTypes;
    this.chipGroupCategorySection = chipGroupCategorySection;
    this.chipGroupMemberSection = chipGroupMemberSection;
    this.chipGroupPharmacySection = chipGroupPharmacySection;
    this.dividerCategorySection = dividerCategorySection;
    this.dividerMemberSection = dividerMemberSection;
    this.dividerPharmacySection = dividerPharmacySection;
    this.headerTextDone = headerTextDone;
    this.headerTextFilters = headerTextFilters;
    this.headerTextReset = headerTextReset;
    this.scrollView = scrollView;
    this.textCategorySection = textCategorySection;
    this.textMemberSection = textMemberSection;
    this.textPharmacySection = textPharmacySection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the sheet root rather than parent; when attaching, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.prescription_list_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run chips, chip groups, dividers, header views, then section titles; if
    // dividerMemberSection were the first absent view, id would hold R.id.dividerMemberSection and
    // no later lookup would run.
    missingId: {
      id = R.id.chipAllMedications;
      FilterChip chipAllMedications = ViewBindings.findChildViewById(rootView, id);
      if (chipAllMedications == null) {
        break missingId;
      }

      id = R.id.chipAllPharmacyTypes;
      FilterChip chipAllPharmacyTypes = ViewBindings.findChildViewById(rootView, id);
      if (chipAllPharmacyTypes == null) {
        break missingId;
      }

      id = R.id.chipGroupCategorySection;
      FilterChipGroup chipGroupCategorySection = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategorySection == null) {
        break missingId;
      }

      id = R.id.chipGroupMemberSection;
      FilterChipGroup chipGroupMemberSection = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMemberSection == null) {
        break missingId;
      }

      id = R.id.chipGroupPharmacySection;
      FilterChipGroup chipGroupPharmacySection = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPharmacySection == null) {
        break missingId;
      }

      id = R.id.dividerCategorySection;
      Divider dividerCategorySection = ViewBindings.findChildViewById(rootView, id);
      if (dividerCategorySection == null) {
        break missingId;
      }

      id = R.id.dividerMemberSection;
      Divider dividerMemberSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerMemberSection == null) {
        break missingId;
      }

      id = R.id.dividerPharmacySection;
      Divider dividerPharmacySection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPharmacySection == null) {
        break missingId;
      }

      // headerTextDone and headerTextReset are looked up as Button while headerTextFilters is a
      // TextView, so changing those widgets in the layout means changing the types here.
      id = R.id.headerTextDone;
      Button headerTextDone = ViewBindings.findChildViewById(rootView, id);
      if (headerTextDone == null) {
        break missingId;
      }

      id = R.id.headerTextFilters;
      TextView headerTextFilters = ViewBindings.findChildViewById(rootView, id);
      if (headerTextFilters == null) {
        break missingId;
      }

      id = R.id.headerTextReset;
      Button headerTextReset = ViewBindings.findChildViewById(rootView, id);
      if (headerTextReset == null) {
        break missingId;
      }

      // The root is cast here, after eleven lookups, not first. With a root that is not a
      // NestedScrollView, a missing earlier child still yields the NullPointerException, while a
      // root with all eleven reaches this cast and throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textCategorySection;
      TextView textCategorySection = ViewBindings.findChildViewById(rootView, id);
      if (textCategorySection == null) {
        break missingId;
      }

      id = R.id.textMemberSection;
      TextView textMemberSection = ViewBindings.findChildViewById(rootView, id);
      if (textMemberSection == null) {
        break missingId;
      }

      id = R.id.textPharmacySection;
      TextView textPharmacySection = ViewBindings.findChildViewById(rootView, id);
      if (textPharmacySection == null) {
        break missingId;
      }

      // scrollView fills both the rootView and scrollView parameters, so getRoot and scrollView
      // return the same view.
      return new PrescriptionFilterBottomSheetBinding(scrollView,
          chipAllMedications, chipAllPharmacyTypes, chipGroupCategorySection,
          chipGroupMemberSection, chipGroupPharmacySection, dividerCategorySection,
          dividerMemberSection, dividerPharmacySection, headerTextDone, headerTextFilters,
          headerTextReset, scrollView, textCategorySection, textMemberSection,
          textPharmacySection);
    }
    // Reached only by a break, so id is the first id for which findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
