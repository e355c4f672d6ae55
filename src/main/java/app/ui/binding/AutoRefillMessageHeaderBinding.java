/*
 * Wraps the auto-refill message header layout, rooted in a LinearLayout, and holds typed
 * references to its color bar, divider and message text. The static bind resolves each child by id
 * under an existing root and passes them to the constructor. inflate first builds the view tree
 * from the layout resource and then hands it to bind. If any child is absent, binding stops with
 * an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class AutoRefillMessageHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View colorBarAutoRefillMessage;

  @NonNull
  public final Divider dividerAutoRefillHeaderSection;

  @NonNull
  public final TextView textAutoRefillMessage;

  public AutoRefillMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View colorBarAutoRefillMessage, @NonNull Divider dividerAutoRefillHeaderSection,
      @NonNull TextView textAutoRefillMessage) {
    this.rootView = rootView;
    this.colorBarAutoRefillMessage = colorBarAutoRefillMessage;
    this.dividerAutoRefillHeaderSection = dividerAutoRefillHeaderSection;
    this.textAutoRefillMessage = textAutoRefillMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast instead of returning a partial binding. The first absent id in lookup order is the
   * one reported, so with both the divider and the text gone the message names
   * dividerAutoRefillHeaderSection.
   */
  @NonNull
  public static AutoRefillMessageHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.colorBarAutoRefillMessage;
      View colorBarAutoRefillMessage = ViewBindings.findChildViewById(rootView, id);
      if (colorBarAutoRefillMessage == null) {
        break missingId;
      }

      id = R.id.dividerAutoRefillHeaderSection;
      Divider dividerAutoRefillHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAutoRefillHeaderSection == null) {
        break missingId;
      }

      id = R.id.textAutoRefillMessage;
      TextView textAutoRefillMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAutoRefillMessage == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout. Any other root type raises
      // ClassCastException here, and only after all three children were found.
      return new AutoRefillMessageHeaderBinding((LinearLayout) rootView, colorBarAutoRefillMessage,
          dividerAutoRefillHeaderSection, textAutoRefillMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AutoRefillMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root.
    // Adding the view afterwards keeps bind working on the new root itself instead of on the
    // parent.
    View root = inflater.inflate(R.layout.auto_refill_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
