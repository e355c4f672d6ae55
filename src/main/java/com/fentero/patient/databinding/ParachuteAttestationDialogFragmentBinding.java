/*
 * Binds the parachute_attestation_dialog_fragment layout. Its LinearLayout root, the disagree and
 * continue MaterialButtons, the agree CheckBox and the description and terms-of-use text views are
 * held as public final fields. inflate creates the view tree without attaching it, attaches it to
 * the parent only on request, and passes the root to bind. bind finds each view by id in field
 * order and throws on the first absent one, naming it, so no binding is built with a null field.
 */
package com.fentero.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code parachute_attestation_dialog_fragment.xml} layout file.
 */
public final class ParachuteAttestationDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final CheckBox chkAgree;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTermsOfUse;

  public ParachuteAttestationDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDisagree, @NonNull MaterialButton buttonContinue, @NonNull CheckBox chkAgree, @NonNull TextView txtDescription, @NonNull TextView txtTermsOfUse) {
    this.rootView = rootView;
    this.btnDisagree = btnDisagree;
    this.buttonContinue = buttonContinue;
    this.chkAgree = chkAgree;
    this.txtDescription = txtDescription;
    this.txtTermsOfUse = txtTermsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParachuteAttestationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParachuteAttestationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.parachute_attestation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParachuteAttestationDialogFragmentBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup so that, on a break, it holds the failed id. With
    // chkAgree absent, btnDisagree and buttonContinue are found first and the error names
    // chkAgree.
    missingId: {
      id = R.id.btnDisagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.chkAgree;
      CheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTermsOfUse;
      TextView txtTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsOfUse == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException.
      return new ParachuteAttestationDialogFragmentBinding((LinearLayout) rootView, btnDisagree, buttonContinue, chkAgree, txtDescription, txtTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
