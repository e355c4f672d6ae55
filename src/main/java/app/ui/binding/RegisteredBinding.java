/*
 * Binds a registration layout built from registration_youre_registered_fragment. bind requires
 * four children (a close button, an icon and two texts) and builds the binding around the root
 * ConstraintLayout. A missing child stops bind with a NullPointerException naming the first one
 * not found.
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

public final class RegisteredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ImageView imageRegisteredIcon;

  @NonNull
  public final TextView textAppDescription;

  @NonNull
  public final TextView textYoureReady;

  public RegisteredBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonClose,
      @NonNull ImageView imageRegisteredIcon, @NonNull TextView textAppDescription,
      @NonNull TextView textYoureReady) {
    this.root = rootView;
    this.buttonClose = buttonClose;
    this.imageRegisteredIcon = imageRegisteredIcon;
    this.textAppDescription = textAppDescription;
    this.textYoureReady = textYoureReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps parent-based layout params while returning
    // the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.registration_youre_registered_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id on the failed view.
    // Reaching the return means all four were found.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageRegisteredIcon;
      ImageView imageRegisteredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageRegisteredIcon == null) {
        break missingId;
      }

      id = R.id.textAppDescription;
      TextView textAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (textAppDescription == null) {
        break missingId;
      }

      id = R.id.textYoureReady;
      TextView textYoureReady = ViewBindings.findChildViewById(rootView, id);
      if (textYoureReady == null) {
        break missingId;
      }

      // ClassCastException arises here if the layout root is not a ConstraintLayout, once all four
      // children have passed.
      return new RegisteredBinding((ConstraintLayout) rootView, buttonClose, imageRegisteredIcon,
          textAppDescription, textYoureReady);
    }
    // Example: if buttonClose and imageRegisteredIcon are found but textAppDescription is not, id
    // is R.id.textAppDescription and the message ends with package:id/textAppDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
