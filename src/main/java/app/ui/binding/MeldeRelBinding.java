/*
 * Binds the layout request_an_rx_fragment, whose root is a ScrollView, to typed fields for its
 * thirteen child views, including a text input pair, a spinner and a ComposeView. inflate builds
 * the layout unattached, adds it to parent only on request and hands the root to bind. bind finds
 * each child by id in order and throws a NullPointerException naming the first id it cannot find.
 * Unlike the card item binding, this binding keeps no duplicate root field.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MeldeRelBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonStartPrescriptionRequest;

  /**
   * editMedicationLayout and editMedicationName are looked up separately by their own ids, so both
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout editMedicationLayout;

  @NonNull
  public final TextInputEditText editMedicationName;

  /**
   * A ComposeView held among classic views; bind only finds it and sets no content on it.
   */
  @NonNull
  public final ComposeView filledByMavenErrorDialog;

  @NonNull
  public final ImageView imageMeldeRelIcon;

  @NonNull
  public final ConstraintLayout layoutMeldeRel;

  @NonNull
  public final EventWatcherSpinner spinnerMedicationFor;

  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final TextView textMedicationFor;

  @NonNull
  public final TextView textMedicationName;

  @NonNull
  public final TextView textMeldeRelBanner;

  @NonNull
  public final TextView textMeldeRelDescription;

  /**
   * Typed as a plain View, so bind stores the lookup result without a cast and accepts a view of
   * any type with this id.
   */
  @NonNull
  public final View underlineMedicationSpinner;

  /**
   * Stores each argument unchanged; the parameter order matches field order and must match the
   * call at the end of bind.
   */
  public MeldeRelBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonStartPrescriptionRequest,
      @NonNull TextInputLayout editMedicationLayout,
      @NonNull TextInputEditText editMedicationName,
      @NonNull ComposeView filledByMavenErrorDialog, @NonNull ImageView imageMeldeRelIcon,
      @NonNull ConstraintLayout layoutMeldeRel,
      @NonNull EventWatcherSpinner spinnerMedicationFor, @NonNull TextView textLearnMore,
      @NonNull TextView textMedicationFor, @NonNull TextView textMedicationName,
      @NonNull TextView textMeldeRelBanner, @NonNull TextView textMeldeRelDescription,
      @NonNull View underlineMedicationSpinner) {
    this.rootView = rootView;
    this.buttonStartPrescriptionRequest = buttonStartPrescriptionRequest;
    this.editMedicationLayout = editMedicationLayout;
    this.editMedicationName = editMedicationName;
    this.filledByMavenErrorDialog = filledByMavenErrorDialog;
    this.imageMeldeRelIcon = imageMeldeRelIcon;
    this.layoutMeldeRel = layoutMeldeRel;
    this.spinnerMedicationFor = spinnerMedicationFor;
    this.textLearnMore = textLearnMore;
    this.textMedicationFor = textMedicationFor;
    this.textMedicationName = textMedicationName;
    this.textMeldeRelBanner = textMeldeRelBanner;
    this.textMeldeRelDescription = textMeldeRelDescription;
    this.underlineMedicationSpinner = underlineMedicationSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeldeRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can supply layout params; the view is added to parent
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.request_an_rx_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeldeRelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id and then searches, so breaking out of this block leaves id naming the
    // first missing view. For example, a missing textLearnMore stops the search after
    // spinnerMedicationFor, and the four later text views and the underline are never looked up.
    missingId: {
      id = R.id.buttonStartPrescriptionRequest;
      MaterialButton buttonStartPrescriptionRequest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStartPrescriptionRequest == null) {
        break missingId;
      }

      id = R.id.editMedicationLayout;
      TextInputLayout editMedicationLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editMedicationLayout == null) {
        break missingId;
      }

      id = R.id.editMedicationName;
      TextInputEditText editMedicationName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editMedicationName == null) {
        break missingId;
      }

      id = R.id.filledByMavenErrorDialog;
      // The cast throws ClassCastException, not the missing-view exception, if a view with this id
      // exists but is not a ComposeView.
      ComposeView filledByMavenErrorDialog = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (filledByMavenErrorDialog == null) {
        break missingId;
      }

      id = R.id.imageMeldeRelIcon;
      ImageView imageMeldeRelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMeldeRelIcon == null) {
        break missingId;
      }

      id = R.id.layoutMeldeRel;
      ConstraintLayout layoutMeldeRel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMeldeRel == null) {
        break missingId;
      }

      id = R.id.spinnerMedicationFor;
      EventWatcherSpinner spinnerMedicationFor = (EventWatcherSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMedicationFor == null) {
        break missingId;
      }

      id = R.id.textLearnMore;
      TextView textLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLearnMore == null) {
        break missingId;
      }

      id = R.id.textMedicationFor;
      TextView textMedicationFor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMedicationFor == null) {
        break missingId;
      }

      id = R.id.textMedicationName;
      TextView textMedicationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMedicationName == null) {
        break missingId;
      }

      id = R.id.textMeldeRelBanner;
      TextView textMeldeRelBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMeldeRelBanner == null) {
        break missingId;
      }

      id = R.id.textMeldeRelDescription;
      TextView textMeldeRelDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMeldeRelDescription == null) {
        break missingId;
      }

      id = R.id.underlineMedicationSpinner;
      // There is no cast here because the field type is View.
      View underlineMedicationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (underlineMedicationSpinner == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is cast to ScrollView here and
      // nowhere earlier, so a wrong root type fails only after every child was found.
      return new MeldeRelBinding((ScrollView) rootView, buttonStartPrescriptionRequest,
          editMedicationLayout, editMedicationName, filledByMavenErrorDialog, imageMeldeRelIcon,
          layoutMeldeRel, spinnerMedicationFor, textLearnMore, textMedicationFor,
          textMedicationName, textMeldeRelBanner, textMeldeRelDescription,
          underlineMedicationSpinner);
    }
    // id still holds the failed lookup; getResourceName renders it with package, type and entry
    // name, and that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
