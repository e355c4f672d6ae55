/*
 * Wraps the multiple-coverage dialog layout rooted in a ConstraintLayout. It holds the continue
 * button, close and info icons, a color bar, a scroll view, a recycler view, and the title and
 * message text. bind resolves eight children by id against a given root and hands them to the
 * constructor. inflate inflates the dialog layout resource, optionally attaches it, and then calls
 * bind. A missing child aborts binding with an exception naming the id, so a caller gets either a
 * complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class MultipleCoverageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * Typed as a plain View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageInfo;

  /**
   * Found anywhere under the root, so it resolves whether it sits inside
   * scrollviewMultipleCoverage or beside it.
   */
  @NonNull
  public final RecyclerView recyclerViewMultipleCoverage;

  @NonNull
  public final ScrollView scrollviewMultipleCoverage;

  @NonNull
  public final TextView textMultipleCoverageMessage;

  @NonNull
  public final TextView textMultipleCoverageTitle;

  public MultipleCoverageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull ImageView imageInfo, @NonNull RecyclerView recyclerViewMultipleCoverage,
      @NonNull ScrollView scrollviewMultipleCoverage,
      @NonNull TextView textMultipleCoverageMessage,
      @NonNull TextView textMultipleCoverageTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.imageInfo = imageInfo;
    this.recyclerViewMultipleCoverage = recyclerViewMultipleCoverage;
    this.scrollviewMultipleCoverage = scrollviewMultipleCoverage;
    this.textMultipleCoverageMessage = textMultipleCoverageMessage;
    this.textMultipleCoverageTitle = textMultipleCoverageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleCoverageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Lookup order decides the error text. With both iconClose and textMultipleCoverageTitle
    // absent, the exception names iconClose, because it is checked third and the block exits
    // there.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.recyclerViewMultipleCoverage;
      RecyclerView recyclerViewMultipleCoverage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultipleCoverage == null) {
        break missingId;
      }

      id = R.id.scrollviewMultipleCoverage;
      ScrollView scrollviewMultipleCoverage = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewMultipleCoverage == null) {
        break missingId;
      }

      id = R.id.textMultipleCoverageMessage;
      TextView textMultipleCoverageMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMultipleCoverageMessage == null) {
        break missingId;
      }

      id = R.id.textMultipleCoverageTitle;
      TextView textMultipleCoverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMultipleCoverageTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new MultipleCoverageDialogBinding((ConstraintLayout) rootView, buttonContinue,
          colorBar, iconClose, imageInfo, recyclerViewMultipleCoverage, scrollviewMultipleCoverage,
          textMultipleCoverageMessage, textMultipleCoverageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultipleCoverageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the dialog root for bind. When a
    // parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.multiple_coverage_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
