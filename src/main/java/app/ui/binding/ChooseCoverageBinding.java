/*
 * Binds the children of the choose_coverage_fragment layout to typed final fields. inflate builds
 * the layout unattached, adds it to parent only on request, and passes the new root to bind. bind
 * looks up six required children by ID in a fixed order, then either builds the binding or throws
 * a NullPointerException naming the first ID it could not find. The root must itself be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseCoverageBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. Every other field holds a view found beneath
   * it.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton buttonContinue;

  @NonNull public final Divider bottomDivider;

  @NonNull public final RecyclerView coverageRecycler;

  @NonNull public final NestedScrollView coverageScrollView;

  @NonNull public final TextView groupInformationText;

  @NonNull public final TextView coverageMessageText;

  public ChooseCoverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Divider bottomDivider,
      @NonNull RecyclerView coverageRecycler, @NonNull NestedScrollView coverageScrollView,
      @NonNull TextView groupInformationText, @NonNull TextView coverageMessageText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.bottomDivider = bottomDivider;
    this.coverageRecycler = coverageRecycler;
    this.coverageScrollView = coverageScrollView;
    this.groupInformationText = groupInformationText;
    this.coverageMessageText = coverageMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root rather than
    // parent. bind must search and cast that root.
    View root = inflater.inflate(R.layout.choose_coverage_fragment, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but it must be non-null when attachToParent is true, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCoverageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. id is set before each lookup, so a break leaves the ID that failed in id for
    // the message after the block. The code after the block runs only after a break.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.dividerMultipleCoverageBottom;
      Divider bottomDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.recyclerViewMultipleCoverage;
      RecyclerView coverageRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coverageRecycler == null) {
        break missingId;
      }

      id = R.id.scrollviewMultipleCoverage;
      NestedScrollView coverageScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (coverageScrollView == null) {
        break missingId;
      }

      id = R.id.textGroupInformation;
      TextView groupInformationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupInformationText == null) {
        break missingId;
      }

      id = R.id.textMultipleCoverageMessage;
      TextView coverageMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coverageMessageText == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. It throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ChooseCoverageBinding((ConstraintLayout) rootView, buttonContinue, bottomDivider,
          coverageRecycler, coverageScrollView, groupInformationText, coverageMessageText);
    }
    // getResourceName gives the ID's package:type/entry name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
