/*
 * Binds the prescription_permissions_fragment layout: a save button, two checkmark images, three
 * dividers and four text views under a ConstraintLayout root. inflate creates the layout
 * unattached, adds it to parent on request, and passes the new root to bind. bind searches for all
 * ten children by ID in declaration order and builds the binding only when every one is present;
 * otherwise it throws with the first missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrescriptionPermissionsBinding implements ViewBinding {
  /**
   * Root handed to bind and cast to ConstraintLayout. The ten child fields are all found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull public final MaterialButton buttonSave;

  @NonNull public final ImageView checkmarkAutomaticallyFill;

  @NonNull public final ImageView checkmarkEverytime;

  @NonNull public final Divider everytimeDivider;

  @NonNull public final Divider headerDivider;

  @NonNull public final Divider textDivider;

  @NonNull public final TextView autoFillText;

  @NonNull public final TextView everytimeText;

  @NonNull public final TextView headerText;

  @NonNull public final TextView subHeaderText;

  public PrescriptionPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull ImageView checkmarkAutomaticallyFill,
      @NonNull ImageView checkmarkEverytime, @NonNull Divider everytimeDivider,
      @NonNull Divider headerDivider, @NonNull Divider textDivider,
      @NonNull TextView autoFillText, @NonNull TextView everytimeText,
      @NonNull TextView headerText, @NonNull TextView subHeaderText) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.checkmarkAutomaticallyFill = checkmarkAutomaticallyFill;
    this.checkmarkEverytime = checkmarkEverytime;
    this.everytimeDivider = everytimeDivider;
    this.headerDivider = headerDivider;
    this.textDivider = textDivider;
    this.autoFillText = autoFillText;
    this.everytimeText = everytimeText;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of parent. bind needs that root for its
    // search and its cast.
    View root = inflater.inflate(R.layout.prescription_permissions_fragment, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the ID that failed. Lookups run in field
    // order, so only the first missing view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkmarkAutomaticallyFill;
      ImageView checkmarkAutomaticallyFill = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmarkAutomaticallyFill == null) {
        break missingId;
      }

      id = R.id.checkmarkEverytime;
      ImageView checkmarkEverytime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmarkEverytime == null) {
        break missingId;
      }

      // The divider IDs put the word Divider first while the fields put it last: dividerEverytime
      // fills everytimeDivider, and dividerHeader and dividerText follow the same pattern.
      id = R.id.dividerEverytime;
      Divider everytimeDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (everytimeDivider == null) {
        break missingId;
      }

      id = R.id.dividerHeader;
      Divider headerDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.dividerText;
      Divider textDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      // The text IDs map to fields by moving "text" to the end, and this one is also shortened:
      // textAutomaticallyFill fills autoFillText.
      id = R.id.textAutomaticallyFill;
      TextView autoFillText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoFillText == null) {
        break missingId;
      }

      id = R.id.textEverytime;
      TextView everytimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (everytimeText == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textSubHeader;
      TextView subHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      // Arguments follow the lookup order. The root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PrescriptionPermissionsBinding((ConstraintLayout) rootView, buttonSave,
          checkmarkAutomaticallyFill, checkmarkEverytime, everytimeDivider, headerDivider, textDivider,
          autoFillText, everytimeText, headerText, subHeaderText);
    }
    // Reached only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
