/*
 * Binds a dialog layout rooted in a ScrollView and exposes its children as typed fields: two
 * buttons, a colour bar, two images, an inner ConstraintLayout and three text views. inflate
 * creates the layout, adds it to a parent if asked, and then passes the root to bind. bind checks
 * that every child exists before building the binding. Lookups run in a fixed order, and the first
 * missing view stops the rest and has its ID reported through a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * Declared as a plain View, so bind stores the lookup result without a cast and puts no type
   * requirement on it.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ConstraintLayout layoutGenericInfo;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textHeadline;

  @NonNull
  public final TextView textSubContent;

  public GenericInfoDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull View colorBar, @NonNull ImageView iconClose, @NonNull ImageView imageInfo,
      @NonNull ConstraintLayout layoutGenericInfo, @NonNull TextView textContent,
      @NonNull TextView textHeadline, @NonNull TextView textSubContent) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.imageInfo = imageInfo;
    this.layoutGenericInfo = layoutGenericInfo;
    this.textContent = textContent;
    this.textHeadline = textHeadline;
    this.textSubContent = textSubContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the dialog's own root; when
    // attachToParent is true the root is added to parent afterwards. Passing parent still lets its
    // layout params be applied to the root.
    View root = inflater.inflate(R.layout.dialog_generic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // Each break leaves this block with id set to the ID just looked up and skips every later
    // lookup; control reaches the constructor call only when all nine views are found.
    missingId: {
      id = R.id.buttonPrimary;
      // Each cast assumes the ID names a view of the declared type; a mismatch shows up as a
      // ClassCastException, not as the missing-view error.
      MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      MaterialButton buttonSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layoutGenericInfo;
      ConstraintLayout layoutGenericInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGenericInfo == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textHeadline;
      TextView textHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeadline == null) {
        break missingId;
      }

      id = R.id.textSubContent;
      TextView textSubContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubContent == null) {
        break missingId;
      }

      // The root itself must be a ScrollView, or this cast fails.
      return new GenericInfoDialogBinding((ScrollView) rootView, buttonPrimary, buttonSecondary,
          colorBar, iconClose, imageInfo, layoutGenericInfo, textContent, textHeadline,
          textSubContent);
    }
    // Example: if only iconClose is absent, the three earlier lookups succeed, id is
    // R.id.iconClose at the break, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
