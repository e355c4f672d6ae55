/*
 * Binds an instructions screen whose root is a ScrollView, exposing eleven descendant views as
 * typed fields. inflate creates the tree from its layout resource, and bind looks up each child by
 * id in declaration order, stopping at the first miss. Two fields have names that differ from
 * their resource ids, which matters when reading the exception text. Fields are final and set once
 * by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class MeldeRelMdLiveInstructionsBinding implements ViewBinding {
  /**
   * Kept as a ScrollView, so getRoot returns that type and callers need no cast to use scrolling
   * methods.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView imageMdLiveLogo;

  /**
   * A nested ConstraintLayout found by id beneath the scroll root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutMdLiveTalkToDoc;

  /**
   * Bound from R.id.request_an_rx_separator_left rather than an id named separatorLeft;
   * separatorRight likewise comes from R.id.request_an_rx_separator_right.
   */
  @NonNull
  public final View separatorLeft;

  @NonNull
  public final View separatorRight;

  @NonNull
  public final TextView textAskYourDoctorAdvice;

  @NonNull
  public final TextView textFooter2;

  @NonNull
  public final TextView textMedicationFor;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView textMeldeRelMdLiveLink;

  @NonNull
  public final TextView textMeldeRelNextSteps;

  @NonNull
  public final TextView textTalkToDoctorWithMdLive;

  public MeldeRelMdLiveInstructionsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageMdLiveLogo, @NonNull ConstraintLayout layoutMdLiveTalkToDoc,
      @NonNull View separatorLeft, @NonNull View separatorRight,
      @NonNull TextView textAskYourDoctorAdvice, @NonNull TextView textFooter2,
      @NonNull TextView textMedicationFor, @NonNull TextView textOr,
      @NonNull TextView textMeldeRelMdLiveLink, @NonNull TextView textMeldeRelNextSteps,
      @NonNull TextView textTalkToDoctorWithMdLive) {
    this.rootView = rootView;
    this.imageMdLiveLogo = imageMdLiveLogo;
    this.layoutMdLiveTalkToDoc = layoutMdLiveTalkToDoc;
    this.separatorLeft = separatorLeft;
    this.separatorRight = separatorRight;
    this.textAskYourDoctorAdvice = textAskYourDoctorAdvice;
    this.textFooter2 = textFooter2;
    this.textMedicationFor = textMedicationFor;
    this.textOr = textOr;
    this.textMeldeRelMdLiveLink = textMeldeRelMdLiveLink;
    this.textMeldeRelNextSteps = textMeldeRelNextSteps;
    this.textTalkToDoctorWithMdLive = textTalkToDoctorWithMdLive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeldeRelMdLiveInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only derives layout parameters from parent; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.request_an_rx_mdlive_instructions_fragment, parent, false);
    // attachToParent true assumes parent is non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeldeRelMdLiveInstructionsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails it holds the id of the view
    // that was missing.
    int id;
    // Any null result jumps past the return to the throw; the return runs only when all eleven
    // lookups succeed.
    missingId: {
      id = R.id.imageMdLiveLogo;
      ImageView imageMdLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageMdLiveLogo == null) {
        break missingId;
      }

      id = R.id.layoutMdLiveTalkToDoc;
      ConstraintLayout layoutMdLiveTalkToDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMdLiveTalkToDoc == null) {
        break missingId;
      }

      // Field and id names differ here, so a miss reports request_an_rx_separator_left in the
      // message, not separatorLeft.
      id = R.id.request_an_rx_separator_left;
      View separatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorLeft == null) {
        break missingId;
      }

      id = R.id.request_an_rx_separator_right;
      View separatorRight = ViewBindings.findChildViewById(rootView, id);
      if (separatorRight == null) {
        break missingId;
      }

      id = R.id.textAskYourDoctorAdvice;
      TextView textAskYourDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (textAskYourDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.textFooter2;
      TextView textFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (textFooter2 == null) {
        break missingId;
      }

      id = R.id.textMedicationFor;
      TextView textMedicationFor = ViewBindings.findChildViewById(rootView, id);
      if (textMedicationFor == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.textMeldeRelMdLiveLink;
      TextView textMeldeRelMdLiveLink = ViewBindings.findChildViewById(rootView, id);
      if (textMeldeRelMdLiveLink == null) {
        break missingId;
      }

      id = R.id.textMeldeRelNextSteps;
      TextView textMeldeRelNextSteps = ViewBindings.findChildViewById(rootView, id);
      if (textMeldeRelNextSteps == null) {
        break missingId;
      }

      id = R.id.textTalkToDoctorWithMdLive;
      TextView textTalkToDoctorWithMdLive = ViewBindings.findChildViewById(rootView, id);
      if (textTalkToDoctorWithMdLive == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; since a ScrollView accepts one direct
      // child, at most one of the looked-up views can sit directly under the root.
      return new MeldeRelMdLiveInstructionsBinding((ScrollView) rootView, imageMdLiveLogo,
          layoutMdLiveTalkToDoc, separatorLeft, separatorRight, textAskYourDoctorAdvice,
          textFooter2, textMedicationFor, textOr, textMeldeRelMdLiveLink,
          textMeldeRelNextSteps, textTalkToDoctorWithMdLive);
    }
    // If the first four lookups succeed but textAskYourDoctorAdvice is absent, the message ends in
    // id/textAskYourDoctorAdvice; a missing right separator ends in
    // id/request_an_rx_separator_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
