/*
 * Holds direct references to the views of the edit-prescription layout: a ScrollView root plus
 * fifteen child views, so callers reach each one through a final field instead of a lookup.
 * inflate builds the layout from R.layout.price_a_med_edit_prescription_fragment, adds it to a
 * parent if asked, and hands the root to bind. bind looks up every child by id in a fixed order.
 * It either returns a fully populated binding or throws a NullPointerException naming the first id
 * it could not find. All fields are final and set only in the constructor, so a binding never
 * changes after it is built.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * Implements ViewBinding so code that knows only that interface can still get the root through
 * getRoot.
 */
public final class EditPrescriptionBinding implements ViewBinding {
  /**
   * Root of the layout. bind fills it by casting the view it was given to ScrollView, so binding a
   * view of another type fails with a ClassCastException, and only after all fifteen child lookups
   * have succeeded.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * A ConstraintLayout helper rather than visible content, but it is still required: a layout
   * without this id makes bind throw.
   */
  @NonNull
  public final Barrier barrierDrugNameBottom;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final TextInputEditText editQuantity;

  @NonNull
  public final TextInputLayout editQuantityLayout;

  @NonNull
  public final ImageView imageEditPrescriptionDrug;

  @NonNull
  public final ConstraintLayout layoutEditPrescription;

  /**
   * ViewBindings.findChildViewById is generic and unchecked, so whatever view carries this id is
   * cast to EventWatcherSpinner on assignment in bind. A view of another class under the id fails
   * there with a ClassCastException.
   */
  @NonNull
  public final EventWatcherSpinner spinnerFrequency;

  @NonNull
  public final EventWatcherSpinner spinnerMember;

  @NonNull
  public final EventWatcherSpinner spinnerStrengthAndForm;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textFrequency;

  @NonNull
  public final TextView textMember;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textStrength;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that ensures each one is
   * non-null, so a direct caller must supply non-null views itself.
   */
  public EditPrescriptionBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierDrugNameBottom, @NonNull MaterialButton buttonUpdate,
      @NonNull TextInputEditText editQuantity, @NonNull TextInputLayout editQuantityLayout,
      @NonNull ImageView imageEditPrescriptionDrug,
      @NonNull ConstraintLayout layoutEditPrescription,
      @NonNull EventWatcherSpinner spinnerFrequency, @NonNull EventWatcherSpinner spinnerMember,
      @NonNull EventWatcherSpinner spinnerStrengthAndForm, @NonNull TextView textBrandName,
      @NonNull TextView textDrugName, @NonNull TextView textFrequency,
      @NonNull TextView textMember, @NonNull TextView textQuantity,
      @NonNull TextView textStrength) {
    this.rootView = rootView;
    this.barrierDrugNameBottom = barrierDrugNameBottom;
    this.buttonUpdate = buttonUpdate;
    this.editQuantity = editQuantity;
    this.editQuantityLayout = editQuantityLayout;
    this.imageEditPrescriptionDrug = imageEditPrescriptionDrug;
    this.layoutEditPrescription = layoutEditPrescription;
    this.spinnerFrequency = spinnerFrequency;
    this.spinnerMember = spinnerMember;
    this.spinnerStrengthAndForm = spinnerStrengthAndForm;
    this.textBrandName = textBrandName;
    this.textDrugName = textDrugName;
    this.textFrequency = textFrequency;
    this.textMember = textMember;
    this.textQuantity = textQuantity;
    this.textStrength = textStrength;
  }

  /**
   * Returns the same ScrollView on every call. The return type is narrowed from View, so callers
   * can use ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters. When
   * attachToParent is true the root is then added to parent here, which needs a non-null parent. A
   * missing child surfaces as the exception thrown by bind.
   */
  @NonNull
  public static EditPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_a_med_edit_prescription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one returned by inflate above. The
   * ids are searched among the descendants of rootView, not on rootView itself.
   */
  @NonNull
  public static EditPrescriptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, whose name goes into the exception.
    int id;
    // Each step assigns id before searching, so a failed check breaks out carrying exactly that
    // view's id. If both editQuantity and textStrength are absent, editQuantity is checked first
    // and is the one reported.
    missingId: {
      id = R.id.barrierDrugNameBottom;
      Barrier barrierDrugNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierDrugNameBottom == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      TextInputEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.editQuantityLayout;
      TextInputLayout editQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editQuantityLayout == null) {
        break missingId;
      }

      id = R.id.imageEditPrescriptionDrug;
      ImageView imageEditPrescriptionDrug = ViewBindings.findChildViewById(rootView, id);
      if (imageEditPrescriptionDrug == null) {
        break missingId;
      }

      id = R.id.layoutEditPrescription;
      ConstraintLayout layoutEditPrescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPrescription == null) {
        break missingId;
      }

      id = R.id.spinnerFrequency;
      EventWatcherSpinner spinnerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrequency == null) {
        break missingId;
      }

      id = R.id.spinnerMember;
      EventWatcherSpinner spinnerMember = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMember == null) {
        break missingId;
      }

      id = R.id.spinnerStrengthAndForm;
      EventWatcherSpinner spinnerStrengthAndForm = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStrengthAndForm == null) {
        break missingId;
      }

      id = R.id.textBrandName;
      TextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textFrequency;
      TextView textFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textFrequency == null) {
        break missingId;
      }

      id = R.id.textMember;
      TextView textMember = ViewBindings.findChildViewById(rootView, id);
      if (textMember == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.textStrength;
      TextView textStrength = ViewBindings.findChildViewById(rootView, id);
      if (textStrength == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root cast is the last check
      // made.
      return new EditPrescriptionBinding((ScrollView) rootView, barrierDrugNameBottom, buttonUpdate,
          editQuantity, editQuantityLayout, imageEditPrescriptionDrug, layoutEditPrescription,
          spinnerFrequency, spinnerMember, spinnerStrengthAndForm, textBrandName, textDrugName,
          textFrequency, textMember, textQuantity, textStrength);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view instead of an integer. An id unknown to these resources makes getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports the absent view when binding, not later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
