/*
 * Wraps the views of the header_error_view layout so callers reach them as typed fields instead of
 * by lookups. inflate builds the layout and hands its root to bind, which finds the close icon and
 * the three text views by id and stores them with the root. bind can also take a root that was
 * inflated elsewhere. Every lookup is required: the first id not found stops the binding, and the
 * exception names it by its resource name.
 */
package com.fentero.core.ui.databinding;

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

import com.weltenia.medcopharmacy.R;

/** The view binding of the {@code header_error_view} layout that HeaderErrorView shows. */
public final class HeaderErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textErrorBody;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textErrorTitle;

  private HeaderErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconClose,
      @NonNull TextView textErrorBody, @NonNull TextView textErrorMessage,
      @NonNull TextView textErrorTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.textErrorBody = textErrorBody;
    this.textErrorMessage = textErrorMessage;
    this.textErrorTitle = textErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.header_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out of this block with id still holding the
    // id that failed, so the throw below names that view, for example one ending in
    // id/textErrorBody.
    missingId: {
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.textErrorBody;
      TextView textErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textErrorBody == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textErrorTitle;
      TextView textErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HeaderErrorViewBinding((LinearLayout) rootView, iconClose, textErrorBody,
          textErrorMessage, textErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
