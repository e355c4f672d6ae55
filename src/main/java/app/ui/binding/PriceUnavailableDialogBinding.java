/*
 * Binds a dialog layout whose root is a NestedScrollView. inflate builds it from
 * price_a_med_unavailable_dialog, and bind checks six required children in order before building
 * the binding. A missing child stops bind with a NullPointerException that names the first absent
 * view's resource. Callers reach the button, close icon and texts through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class PriceUnavailableDialogBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands callers the scrolling container without a cast.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final MaterialButton buttonCallUs;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textHeadline;

  public PriceUnavailableDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonCallUs, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull ImageView imageInfo, @NonNull TextView textContent, @NonNull TextView textHeadline) {
    this.root = rootView;
    this.buttonCallUs = buttonCallUs;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.imageInfo = imageInfo;
    this.textContent = textContent;
    this.textHeadline = textHeadline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PriceUnavailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, is returned for bind. A true
    // attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.price_a_med_unavailable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceUnavailableDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order of lookups: buttonCallUs, colorBar, iconClose, imageInfo, textContent, textHeadline.
    // The first null breaks out of this block with id still set to that ID.
    missingId: {
      id = R.id.buttonCallUs;
      MaterialButton buttonCallUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallUs == null) {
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

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textHeadline;
      TextView textHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textHeadline == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all six
      // children have been found.
      return new PriceUnavailableDialogBinding((NestedScrollView) rootView, buttonCallUs, colorBar,
          iconClose, imageInfo, textContent, textHeadline);
    }
    // Example: with buttonCallUs and colorBar present but iconClose missing, id is R.id.iconClose,
    // and the message ends with its resource name of the form package:id/iconClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
