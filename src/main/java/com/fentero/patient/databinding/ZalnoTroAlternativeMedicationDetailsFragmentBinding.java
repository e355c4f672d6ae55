/*
 * Binds the zalno_tro_alternative_medication_details_fragment layout: a LinearLayout root holding
 * a RecyclerView, a MemberBadgeView and three text views (drug name, strength and form, zip), all
 * as public final fields. Both inflate overloads build the tree without attaching it and pass the
 * root to bind. bind looks up the five views by id in field order. The first one absent stops it
 * with a NullPointerException that names that view, so a returned binding has every field set.
 */
package com.fentero.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code zalno_tro_alternative_medication_details_fragment.xml} layout file.
 */
public final class ZalnoTroAlternativeMedicationDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alternativeMedsRecycler;

  @NonNull
  public final TextView drugNameText;

  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final TextView strengthAndFormText;

  @NonNull
  public final TextView textZip;

  public ZalnoTroAlternativeMedicationDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView alternativeMedsRecycler, @NonNull TextView drugNameText, @NonNull MemberBadgeView memberBadge, @NonNull TextView strengthAndFormText, @NonNull TextView textZip) {
    this.rootView = rootView;
    this.alternativeMedsRecycler = alternativeMedsRecycler;
    this.drugNameText = drugNameText;
    this.memberBadge = memberBadge;
    this.strengthAndFormText = strengthAndFormText;
    this.textZip = textZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoTroAlternativeMedicationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalnoTroAlternativeMedicationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.zalno_tro_alternative_medication_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoTroAlternativeMedicationDetailsFragmentBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // Lookups go recycler, drug name, badge, strength and form, then zip. If only memberBadge is
    // absent, the first two succeed and the error names memberBadge. A view with a matching id but
    // another class fails the typed assignment with ClassCastException instead of breaking here.
    missingId: {
      id = R.id.alternativeMedsRecycler;
      RecyclerView alternativeMedsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alternativeMedsRecycler == null) {
        break missingId;
      }

      id = R.id.drugNameText;
      TextView drugNameText = ViewBindings.findChildViewById(rootView, id);
      if (drugNameText == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.strengthAndFormText;
      TextView strengthAndFormText = ViewBindings.findChildViewById(rootView, id);
      if (strengthAndFormText == null) {
        break missingId;
      }

      id = R.id.textZip;
      TextView textZip = ViewBindings.findChildViewById(rootView, id);
      if (textZip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new ZalnoTroAlternativeMedicationDetailsFragmentBinding((LinearLayout) rootView, alternativeMedsRecycler, drugNameText, memberBadge, strengthAndFormText, textZip);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
