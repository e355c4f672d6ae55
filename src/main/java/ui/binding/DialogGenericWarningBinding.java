/*
 * Holds the generic warning dialog's six child views (a title, a message, an icon and three
 * buttons) under a LinearLayout root. The inflate overloads build the tree and hand its root to
 * bind. bind is the only path that creates a binding, because the constructor is private. It looks
 * up each child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * Holds the views of the generic warning dialog layout (dialog_generic_warning), in the generated
 * view-binding form: the views its dialog fragment binds.
 */
public final class DialogGenericWarningBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView titleText;

  private DialogGenericWarningBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSecondary, @NonNull ImageView iconImage,
      @NonNull TextView messageText, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonSecondary = buttonSecondary;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the returned view is the layout root itself, not
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_generic_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still set to the view just searched. Example: if
    // buttonSecondary and iconImage are found but messageText is absent, id stays at
    // R.id.messageText, and the error reads "Missing required view with ID: " followed by that
    // id's package:id/messageText name.
    missingId: {
      id = R.id.buttonSecondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only once all six
      // children were found.
      return new DialogGenericWarningBinding((LinearLayout) rootView, buttonSecondary, iconImage,
          messageText, negativeButton, positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
