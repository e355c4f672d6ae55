/*
 * Holds direct references to the views of the doctor-talk question screen, rooted at a ScrollView,
 * so callers avoid repeated id lookups. inflate builds the view tree from
 * request_an_rx_have_you_talked_to_your_doctor_fragment and hands its root to bind. bind looks up
 * each of the twelve child views by id and either returns a filled binding or throws an exception
 * naming the first id it could not find. The constructor only stores references, and getRoot hands
 * back the root so a screen can display it.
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

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class MeldeRelDoctorTalkBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the object getRoot returns and the one bind casts from its
   * argument.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ImageView imageMdLiveSelected;

  @NonNull
  public final ImageView imageNoCheckmark;

  @NonNull
  public final ImageView imageYesCheckmark;

  @NonNull
  public final ConstraintLayout layoutMeldeRel;

  @NonNull
  public final Divider mdLiveDivider;

  @NonNull
  public final TextView textFooter1;

  @NonNull
  public final TextView textFooter2;

  @NonNull
  public final TextView textHaveYouTalkedToYourDoctor;

  @NonNull
  public final TextView textMdLiveOption;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textYes;

  /**
   * Stores each reference as given, with no null checks at run time, so bind is the path that
   * guarantees every view was found. Every field is final, so a binding stays tied to one view
   * tree for its whole life.
   */
  public MeldeRelDoctorTalkBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonNext,
      @NonNull ImageView imageMdLiveSelected, @NonNull ImageView imageNoCheckmark,
      @NonNull ImageView imageYesCheckmark, @NonNull ConstraintLayout layoutMeldeRel,
      @NonNull Divider mdLiveDivider, @NonNull TextView textFooter1, @NonNull TextView textFooter2,
      @NonNull TextView textHaveYouTalkedToYourDoctor, @NonNull TextView textMdLiveOption,
      @NonNull TextView textNo, @NonNull TextView textYes) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageMdLiveSelected = imageMdLiveSelected;
    this.imageNoCheckmark = imageNoCheckmark;
    this.imageYesCheckmark = imageYesCheckmark;
    this.layoutMeldeRel = layoutMeldeRel;
    this.mdLiveDivider = mdLiveDivider;
    this.textFooter1 = textFooter1;
    this.textFooter2 = textFooter2;
    this.textHaveYouTalkedToYourDoctor = textHaveYouTalkedToYourDoctor;
    this.textMdLiveOption = textMdLiveOption;
    this.textNo = textNo;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeldeRelDoctorTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which bind
    // needs to cast. When parent is non-null it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.request_an_rx_have_you_talked_to_your_doctor_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeldeRelDoctorTalkBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in field order, so if several views are absent only the earliest is
    // reported, starting with buttonNext. When the block is left by break, id holds the id that
    // was last tried.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.imageMdLiveSelected;
      ImageView imageMdLiveSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageMdLiveSelected == null) {
        break missingId;
      }

      id = R.id.imageNoCheckmark;
      ImageView imageNoCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageNoCheckmark == null) {
        break missingId;
      }

      id = R.id.imageYesCheckmark;
      ImageView imageYesCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageYesCheckmark == null) {
        break missingId;
      }

      id = R.id.layoutMeldeRel;
      ConstraintLayout layoutMeldeRel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeldeRel == null) {
        break missingId;
      }

      id = R.id.mdLiveDivider;
      Divider mdLiveDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdLiveDivider == null) {
        break missingId;
      }

      id = R.id.textFooter1;
      TextView textFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (textFooter1 == null) {
        break missingId;
      }

      id = R.id.textFooter2;
      TextView textFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (textFooter2 == null) {
        break missingId;
      }

      id = R.id.textHaveYouTalkedToYourDoctor;
      TextView textHaveYouTalkedToYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textHaveYouTalkedToYourDoctor == null) {
        break missingId;
      }

      id = R.id.textMdLiveOption;
      TextView textMdLiveOption = ViewBindings.findChildViewById(rootView, id);
      if (textMdLiveOption == null) {
        break missingId;
      }

      id = R.id.textNo;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.textYes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's top element
      // is a ScrollView; any other root type fails here with a ClassCastException instead of the
      // missing-view error.
      return new MeldeRelDoctorTalkBinding((ScrollView) rootView, buttonNext, imageMdLiveSelected,
          imageNoCheckmark, imageYesCheckmark, layoutMeldeRel, mdLiveDivider, textFooter1,
          textFooter2, textHaveYouTalkedToYourDoctor, textMdLiveOption, textNo, textYes);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing textNo
    // gives "Missing required view with ID: " followed by the name of R.id.textNo in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
