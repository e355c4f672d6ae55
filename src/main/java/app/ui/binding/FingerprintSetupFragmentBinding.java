/*
 * Wraps the fingerprint_setup_fragment layout, whose root is a NestedScrollView, in an object that
 * exposes its eight required child views as typed final fields. inflate builds the tree and defers
 * to bind. bind resolves each child by id in field order and throws NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FingerprintSetupFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonNotNow;

  @NonNull
  public final ImageView imageFingerprint;

  @NonNull
  public final LinearLayout layoutFingerprintAuthorization;

  /**
   * A plain Space widget that bind still treats as required, so removing it from the layout makes
   * bind throw even though it draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * Cast directly to the AppCompat SwitchCompat, so a view of an unrelated switch class under this
   * id fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchFingerprintAuthorization;

  @NonNull
  public final TextView textFingerprintAuthorization;

  @NonNull
  public final TextView textSetupDescription;

  /**
   * Only stores the nine references; bind supplies them after checking each for null.
   */
  public FingerprintSetupFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonNotNow,
      @NonNull ImageView imageFingerprint, @NonNull LinearLayout layoutFingerprintAuthorization,
      @NonNull Space space, @NonNull SwitchCompat switchFingerprintAuthorization,
      @NonNull TextView textFingerprintAuthorization, @NonNull TextView textSetupDescription) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonNotNow = buttonNotNow;
    this.imageFingerprint = imageFingerprint;
    this.layoutFingerprintAuthorization = layoutFingerprintAuthorization;
    this.space = space;
    this.switchFingerprintAuthorization = switchFingerprintAuthorization;
    this.textFingerprintAuthorization = textFingerprintAuthorization;
    this.textSetupDescription = textSetupDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, if given, only shapes the layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fingerprint_setup_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintSetupFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id, which is then reported.
    int id;
    // Eight lookups run in field order, and the first null one ends the block with id still set to
    // the id that failed.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonNotNow;
      MaterialButton buttonNotNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.imageFingerprint;
      ImageView imageFingerprint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprint == null) {
        break missingId;
      }

      id = R.id.layoutFingerprintAuthorization;
      LinearLayout layoutFingerprintAuthorization = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprintAuthorization == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switchFingerprintAuthorization;
      SwitchCompat switchFingerprintAuthorization = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprintAuthorization == null) {
        break missingId;
      }

      id = R.id.textFingerprintAuthorization;
      TextView textFingerprintAuthorization = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintAuthorization == null) {
        break missingId;
      }

      id = R.id.textSetupDescription;
      TextView textSetupDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSetupDescription == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every child has been found.
      return new FingerprintSetupFragmentBinding((NestedScrollView) rootView, buttonContinue,
          buttonNotNow, imageFingerprint, layoutFingerprintAuthorization, space,
          switchFingerprintAuthorization, textFingerprintAuthorization, textSetupDescription);
    }
    // Converts id to its resource name for the message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
