/*
 * Gives typed access to the four views of the fingerprint_failure_fragment layout: a continue
 * button, a warning icon, and header and message texts under a ConstraintLayout root. inflate
 * builds the layout and hands the root to bind. bind resolves each child by ID in field order. It
 * either returns a fully populated binding or throws an exception naming the first view it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class FingerprintFailureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  public FingerprintFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull ImageView iconWarning,
      @NonNull TextView textHeader, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.iconWarning = iconWarning;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout parameters.
    // Attaching is done by hand below, so the returned tree is the same either way. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fingerprint_failure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintFailureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttonContinue, iconWarning, textHeader, textMessage. If
    // iconWarning is absent, for example, the break leaves id at R.id.iconWarning and the message
    // names that resource.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new FingerprintFailureBinding((ConstraintLayout) rootView, buttonContinue, iconWarning,
          textHeader, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
