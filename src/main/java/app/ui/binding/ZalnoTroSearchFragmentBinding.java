/*
 * Gives typed access to the seventeen child views of the price_a_med_search_fragment layout under
 * a ConstraintLayout root. Among them are the TextInputEditText fields editMedicationName and
 * editZip with their TextInputLayouts, a spinner, a button, a progress bar, images, labels and a
 * ScrollView. inflate builds the tree and passes its root to bind, which resolves the IDs in a
 * fixed order and throws naming the first one it cannot find. getRoot returns the root for
 * display, and all fields are final, so they stay tied to that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * The class name and the layout it inflates, price_a_med_search_fragment, differ. Code looking for
 * the layout's binding must use this class.
 */
public final class ZalnoTroSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetPrice;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final TextInputLayout editMedicationLayout;

  /**
   * Found by its own ID, wherever it sits below the root, including inside a TextInputLayout if
   * the layout nests it there.
   */
  @NonNull
  public final TextInputEditText editMedicationName;

  @NonNull
  public final TextInputEditText editZip;

  @NonNull
  public final TextInputLayout editZipLayout;

  @NonNull
  public final ImageView imageLocationReticle;

  @NonNull
  public final ImageView imageZalnoTroSearchIcon;

  /**
   * A nested ConstraintLayout distinct from rootView; only rootView is cast and returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutZalnoTro;

  @NonNull
  public final ProgressBar progressBarLocation;

  /**
   * A separate descendant view, not the root. Scrolling it does not change rootView, which stays
   * the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EventWatcherSpinner spinnerMedicationFor;

  @NonNull
  public final TextView textMedicationFor;

  @NonNull
  public final TextView textMedicationName;

  @NonNull
  public final TextView textZalnoTroSearchHeader;

  @NonNull
  public final TextView textTermsAndConditions;

  @NonNull
  public final TextView textZip;

  /**
   * Assigns each argument to its field without checks. bind performs the non-null checks, so
   * direct callers must pass views from the same inflated tree themselves.
   */
  public ZalnoTroSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetPrice, @NonNull Divider divider1,
      @NonNull TextInputLayout editMedicationLayout, @NonNull TextInputEditText editMedicationName,
      @NonNull TextInputEditText editZip, @NonNull TextInputLayout editZipLayout,
      @NonNull ImageView imageLocationReticle, @NonNull ImageView imageZalnoTroSearchIcon,
      @NonNull ConstraintLayout layoutZalnoTro, @NonNull ProgressBar progressBarLocation,
      @NonNull ScrollView scrollView, @NonNull EventWatcherSpinner spinnerMedicationFor,
      @NonNull TextView textMedicationFor, @NonNull TextView textMedicationName,
      @NonNull TextView textZalnoTroSearchHeader, @NonNull TextView textTermsAndConditions,
      @NonNull TextView textZip) {
    this.rootView = rootView;
    this.buttonGetPrice = buttonGetPrice;
    this.divider1 = divider1;
    this.editMedicationLayout = editMedicationLayout;
    this.editMedicationName = editMedicationName;
    this.editZip = editZip;
    this.editZipLayout = editZipLayout;
    this.imageLocationReticle = imageLocationReticle;
    this.imageZalnoTroSearchIcon = imageZalnoTroSearchIcon;
    this.layoutZalnoTro = layoutZalnoTro;
    this.progressBarLocation = progressBarLocation;
    this.scrollView = scrollView;
    this.spinnerMedicationFor = spinnerMedicationFor;
    this.textMedicationFor = textMedicationFor;
    this.textMedicationName = textMedicationName;
    this.textZalnoTroSearchHeader = textZalnoTroSearchHeader;
    this.textTermsAndConditions = textTermsAndConditions;
    this.textZip = textZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at construction as a ConstraintLayout, narrower than the View the
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ZalnoTroSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params, and adding the
    // root afterward keeps root, not parent, as the view bind receives. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.price_a_med_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all seventeen children below rootView and returns the binding, or throws on the first
   * miss. A returned binding therefore never has a null field.
   */
  @NonNull
  public static ZalnoTroSearchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it holds the ID that failed.
      // For example, if both editZip and textZip are absent, the error names editZip, the earlier
      // of the two, and later lookups never run.
      id = R.id.buttonGetPrice;
      // findChildViewById returns null for an unmatched ID. A match of another class throws
      // ClassCastException on assignment rather than reaching the missing-view path.
      MaterialButton buttonGetPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPrice == null) {
        break missingId;
      }

      id = R.id.divider1;
      Divider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.editMedicationLayout;
      TextInputLayout editMedicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMedicationLayout == null) {
        break missingId;
      }

      id = R.id.editMedicationName;
      TextInputEditText editMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (editMedicationName == null) {
        break missingId;
      }

      id = R.id.editZip;
      TextInputEditText editZip = ViewBindings.findChildViewById(rootView, id);
      if (editZip == null) {
        break missingId;
      }

      id = R.id.editZipLayout;
      TextInputLayout editZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (editZipLayout == null) {
        break missingId;
      }

      id = R.id.imageLocationReticle;
      ImageView imageLocationReticle = ViewBindings.findChildViewById(rootView, id);
      if (imageLocationReticle == null) {
        break missingId;
      }

      id = R.id.imageZalnoTroSearchIcon;
      ImageView imageZalnoTroSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageZalnoTroSearchIcon == null) {
        break missingId;
      }

      id = R.id.layoutZalnoTro;
      ConstraintLayout layoutZalnoTro = ViewBindings.findChildViewById(rootView, id);
      if (layoutZalnoTro == null) {
        break missingId;
      }

      id = R.id.progressBarLocation;
      ProgressBar progressBarLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLocation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerMedicationFor;
      // EventWatcherSpinner is resolved like any other view; a view with this ID of another class
      // fails the assignment here.
      EventWatcherSpinner spinnerMedicationFor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMedicationFor == null) {
        break missingId;
      }

      id = R.id.textMedicationFor;
      TextView textMedicationFor = ViewBindings.findChildViewById(rootView, id);
      if (textMedicationFor == null) {
        break missingId;
      }

      id = R.id.textMedicationName;
      TextView textMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (textMedicationName == null) {
        break missingId;
      }

      id = R.id.textZalnoTroSearchHeader;
      TextView textZalnoTroSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (textZalnoTroSearchHeader == null) {
        break missingId;
      }

      id = R.id.textTermsAndConditions;
      TextView textTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.textZip;
      TextView textZip = ViewBindings.findChildViewById(rootView, id);
      if (textZip == null) {
        break missingId;
      }

      // Reached only when every lookup matched. The cast requires the layout's top view to be a
      // ConstraintLayout.
      return new ZalnoTroSearchFragmentBinding((ConstraintLayout) rootView, buttonGetPrice,
          divider1, editMedicationLayout, editMedicationName, editZip, editZipLayout,
          imageLocationReticle, imageZalnoTroSearchIcon, layoutZalnoTro, progressBarLocation,
          scrollView, spinnerMedicationFor, textMedicationFor, textMedicationName,
          textZalnoTroSearchHeader, textTermsAndConditions, textZip);
    }
    // getResourceName yields the full name, for example one ending in id/buttonGetPrice, so the
    // message identifies the view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a partly bound layout from ever being returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
