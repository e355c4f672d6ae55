/*
 * Binds a layout whose root is a ScrollView, built from request_an_rx_not_covered_fragment by
 * inflate. bind looks up eleven required children in a fixed order (text views, a button, an image
 * and a MemberBadgeView) and passes them with the root to the constructor. The first missing child
 * ends bind with a NullPointerException naming its resource, so any later missing IDs go
 * unreported until that one is present. Callers then fill in the drug name, strength and other
 * texts and handle the button through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RequestRxNotCoveredBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scrolling container directly.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView bulletPointContactYourDoctor;

  @NonNull
  public final TextView bulletPointUseCheckCoverage;

  @NonNull
  public final MaterialButton buttonStartANewSearch;

  @NonNull
  public final ImageView iconRx;

  /**
   * Looked up and null-checked the same way as the platform widgets, so a layout without
   * R.id.memberBadge fails bind like any other missing child.
   */
  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final TextView textContactYourDoctor;

  @NonNull
  public final TextView textCoverageGuide;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textStrengthAndForm;

  @NonNull
  public final TextView textUseCheckCoverage;

  @NonNull
  public final TextView textWhatCanIDoNow;

  public RequestRxNotCoveredBinding(@NonNull ScrollView rootView,
      @NonNull TextView bulletPointContactYourDoctor, @NonNull TextView bulletPointUseCheckCoverage,
      @NonNull MaterialButton buttonStartANewSearch, @NonNull ImageView iconRx,
      @NonNull MemberBadgeView memberBadge, @NonNull TextView textContactYourDoctor,
      @NonNull TextView textCoverageGuide, @NonNull TextView textDrugName,
      @NonNull TextView textStrengthAndForm, @NonNull TextView textUseCheckCoverage,
      @NonNull TextView textWhatCanIDoNow) {
    this.root = rootView;
    this.bulletPointContactYourDoctor = bulletPointContactYourDoctor;
    this.bulletPointUseCheckCoverage = bulletPointUseCheckCoverage;
    this.buttonStartANewSearch = buttonStartANewSearch;
    this.iconRx = iconRx;
    this.memberBadge = memberBadge;
    this.textContactYourDoctor = textContactYourDoctor;
    this.textCoverageGuide = textCoverageGuide;
    this.textDrugName = textDrugName;
    this.textStrengthAndForm = textStrengthAndForm;
    this.textUseCheckCoverage = textUseCheckCoverage;
    this.textWhatCanIDoNow = textWhatCanIDoNow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static RequestRxNotCoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the parent's layout params while returning the
    // ScrollView for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.request_an_rx_not_covered_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRxNotCoveredBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each of the eleven lookups, so a break leaves it on the view that failed.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bulletPointContactYourDoctor;
      TextView bulletPointContactYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointContactYourDoctor == null) {
        break missingId;
      }

      id = R.id.bulletPointUseCheckCoverage;
      TextView bulletPointUseCheckCoverage = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointUseCheckCoverage == null) {
        break missingId;
      }

      id = R.id.buttonStartANewSearch;
      MaterialButton buttonStartANewSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartANewSearch == null) {
        break missingId;
      }

      id = R.id.iconRx;
      ImageView iconRx = ViewBindings.findChildViewById(rootView, id);
      if (iconRx == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.textContactYourDoctor;
      TextView textContactYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textContactYourDoctor == null) {
        break missingId;
      }

      id = R.id.textCoverageGuide;
      TextView textCoverageGuide = ViewBindings.findChildViewById(rootView, id);
      if (textCoverageGuide == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView textStrengthAndForm = ViewBindings.findChildViewById(rootView, id);
      if (textStrengthAndForm == null) {
        break missingId;
      }

      id = R.id.textUseCheckCoverage;
      TextView textUseCheckCoverage = ViewBindings.findChildViewById(rootView, id);
      if (textUseCheckCoverage == null) {
        break missingId;
      }

      id = R.id.textWhatCanIDoNow;
      TextView textWhatCanIDoNow = ViewBindings.findChildViewById(rootView, id);
      if (textWhatCanIDoNow == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all eleven children
      // have been found.
      return new RequestRxNotCoveredBinding((ScrollView) rootView, bulletPointContactYourDoctor,
          bulletPointUseCheckCoverage, buttonStartANewSearch, iconRx, memberBadge,
          textContactYourDoctor, textCoverageGuide, textDrugName, textStrengthAndForm,
          textUseCheckCoverage, textWhatCanIDoNow);
    }
    // Example: if the two bullet points, buttonStartANewSearch and iconRx are found but
    // memberBadge is not, id is R.id.memberBadge. The message then reads Missing required view
    // with ID: followed by a name of the form package:id/memberBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
