/*
 * Binds the non-discrimination notice layout, exposing its close and done buttons and the mail,
 * online and phone contact text views as fields over a private LinearLayout root reached through
 * getRoot. Both inflate overloads end in bind, which also serves a root inflated elsewhere. bind
 * looks up five ids in a fixed order and gives up at the first one not found. It throws a
 * NullPointerException carrying that view's resource name, so a binding either has every field set
 * or is never returned.
 */
package com.fentero.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * Holds the views of the non-discrimination notice layout (non_discrimination_fragment), in the
 * generated view-binding form: the views NonDiscriminationDialogFragment binds.
 */
public final class NonDiscriminationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView textNonDiscriminationContactMail;

  @NonNull
  public final TextView textNonDiscriminationContactOnline;

  @NonNull
  public final TextView textNonDiscriminationContactPhone;

  private NonDiscriminationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonClose, @NonNull Button buttonDone,
      @NonNull TextView textNonDiscriminationContactMail,
      @NonNull TextView textNonDiscriminationContactOnline,
      @NonNull TextView textNonDiscriminationContactPhone) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDone = buttonDone;
    this.textNonDiscriminationContactMail = textNonDiscriminationContactMail;
    this.textNonDiscriminationContactOnline = textNonDiscriminationContactOnline;
    this.textNonDiscriminationContactPhone = textNonDiscriminationContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonDiscriminationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonDiscriminationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent, so
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.non_discrimination_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonDiscriminationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is buttonClose, buttonDone, then mail, online and phone. If only the phone text is
    // absent, the four earlier lookups succeed and the message names
    // textNonDiscriminationContactPhone.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.textNonDiscriminationContactMail;
      TextView textNonDiscriminationContactMail = ViewBindings.findChildViewById(rootView, id);
      if (textNonDiscriminationContactMail == null) {
        break missingId;
      }

      id = R.id.textNonDiscriminationContactOnline;
      TextView textNonDiscriminationContactOnline = ViewBindings.findChildViewById(rootView, id);
      if (textNonDiscriminationContactOnline == null) {
        break missingId;
      }

      id = R.id.textNonDiscriminationContactPhone;
      TextView textNonDiscriminationContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (textNonDiscriminationContactPhone == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new NonDiscriminationFragmentBinding((LinearLayout) rootView, buttonClose, buttonDone,
          textNonDiscriminationContactMail, textNonDiscriminationContactOnline,
          textNonDiscriminationContactPhone);
    }
    // getResourceName turns the stored int id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
