/*
 * Holds typed references to the views of the generic error dialog layout: a ConstraintLayout root
 * with two MaterialButtons, a bar view, two ImageViews and three TextViews. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by id in a fixed order and
 * returns a holder only when all eight lookups succeed. Otherwise it throws, naming the first id
 * it could not find, so no holder is ever built with a missing child.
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

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGenericErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * Declared as a plain View, so any view class found under this id is accepted.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageError;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view passed in.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textHeadline;

  @NonNull
  public final TextView textSubContent;

  public DialogGenericErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull View colorBar, @NonNull ImageView iconClose, @NonNull ImageView imageError,
      @NonNull ConstraintLayout container, @NonNull TextView textContent,
      @NonNull TextView textHeadline, @NonNull TextView textSubContent) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.imageError = imageError;
    this.container = container;
    this.textContent = textContent;
    this.textHeadline = textHeadline;
    this.textSubContent = textSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and nothing is attached here. The attach step below fails
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_generic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericErrorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonPrimary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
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

      id = R.id.imageError;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      // This cast needs no lookup and no id. A root that is not a ConstraintLayout fails here with
      // ClassCastException, but only if the five lookups above succeeded first.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.textSubContent;
      TextView textSubContent = ViewBindings.findChildViewById(rootView, id);
      if (textSubContent == null) {
        break missingId;
      }

      return new DialogGenericErrorBinding((ConstraintLayout) rootView, buttonPrimary,
          buttonSecondary, colorBar, iconClose, imageError, container, textContent, textHeadline,
          textSubContent);
    }
    // Reached only through a break, so id names the lookup that just returned null.
    // getResourceName turns it into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
