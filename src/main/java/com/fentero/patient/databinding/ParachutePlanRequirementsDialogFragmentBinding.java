/*
 * Binds the parachute_plan_requirements_dialog_fragment layout: a LinearLayout root with close and
 * continue MaterialButtons and a plan-requirements text view, kept as public final fields. Both
 * inflate overloads build the tree unattached and hand its root to bind. bind looks up the three
 * views by id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.fentero.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code parachute_plan_requirements_dialog_fragment.xml} layout file.
 */
public final class ParachutePlanRequirementsDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView textPlanRequirements;

  public ParachutePlanRequirementsDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonContinue, @NonNull TextView textPlanRequirements) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
    this.textPlanRequirements = textPlanRequirements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParachutePlanRequirementsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParachutePlanRequirementsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; attaching happens through addView
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.parachute_plan_requirements_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParachutePlanRequirementsDialogFragmentBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. With buttonContinue and textPlanRequirements both
    // absent, the message names buttonContinue, the earlier of the two.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.textPlanRequirements;
      TextView textPlanRequirements = ViewBindings.findChildViewById(rootView, id);
      if (textPlanRequirements == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ParachutePlanRequirementsDialogFragmentBinding((LinearLayout) rootView, buttonClose, buttonContinue, textPlanRequirements);
    }
    // getResourceName renders the failed int id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
