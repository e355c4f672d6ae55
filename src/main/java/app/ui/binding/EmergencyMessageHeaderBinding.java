/*
 * Binds the views of emergency_message_header_layout, which is inflated straight into a given
 * parent instead of standing as its own root. bind checks four children by ID, in order, and
 * throws naming the first one absent. The binding's root is the parent view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmergencyMessageHeaderBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final View colorBar;

  @NonNull public final ImageView closeIcon;

  @NonNull public final ImageView emergencyIcon;

  @NonNull public final TextView emergencyMessageText;

  public EmergencyMessageHeaderBinding(@NonNull View rootView, @NonNull View colorBar,
      @NonNull ImageView closeIcon, @NonNull ImageView emergencyIcon,
      @NonNull TextView emergencyMessageText) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.closeIcon = closeIcon;
    this.emergencyIcon = emergencyIcon;
    this.emergencyMessageText = emergencyMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is always added to parent. The exception message names
    // the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so its result is
    // not needed.
    inflater.inflate(R.layout.emergency_message_header_layout, parent);
    // Binding from parent makes getRoot return that container, and the lookups search all of the
    // parent's children, not only the inflated header.
    return bind(parent);
  }

  @NonNull
  public static EmergencyMessageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Same pattern as the other bindings: id holds the ID being searched, so after a break it
    // names the missing view.
    missingId: {
      id = R.id.colorBarEmergency;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iconEmergency;
      ImageView emergencyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emergencyIcon == null) {
        break missingId;
      }

      id = R.id.textEmergencyMessage;
      TextView emergencyMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emergencyMessageText == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any view type can serve as the root here.
      return new EmergencyMessageHeaderBinding(rootView, colorBar, closeIcon, emergencyIcon,
          emergencyMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
