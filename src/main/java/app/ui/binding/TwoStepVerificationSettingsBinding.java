/*
 * Holds typed references to the two-step verification settings layout under a ScrollView root. It
 * covers three ConstraintLayouts, three ImageViews, two Divider views, and eight TextViews.
 * inflate builds R.layout.two_step_verification_settings_fragment, optionally attaches it, and
 * passes the root to bind. bind looks up all sixteen children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.weltenia.medcopharmacy.R;

public final class TwoStepVerificationSettingsBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so the layout's outermost element must be a
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * divider1 and divider2 share the Divider type and differ only by id. bind checks divider1
   * first, so it is the one named when both are missing.
   */
  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final ImageView imageCheckEmail;

  @NonNull
  public final ImageView imageCheckPhone;

  @NonNull
  public final ImageView imageCheckText;

  /**
   * These three ConstraintLayout fields are view groups found by id, separate from the ScrollView
   * root. Each lookup casts the found view to ConstraintLayout, so another view class under the id
   * fails in bind.
   */
  @NonNull
  public final ConstraintLayout layoutAddEmail;

  @NonNull
  public final ConstraintLayout layoutAddMobile;

  @NonNull
  public final ConstraintLayout layoutAddPhone;

  @NonNull
  public final TextView textAddEmail;

  @NonNull
  public final TextView textAddMobile;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPhoneCall;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textTextMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the sixteen children and the root without checks. bind calls this only once every
   * lookup has returned a view.
   */
  public TwoStepVerificationSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Divider divider1, @NonNull Divider divider2, @NonNull ImageView imageCheckEmail,
      @NonNull ImageView imageCheckPhone, @NonNull ImageView imageCheckText,
      @NonNull ConstraintLayout layoutAddEmail, @NonNull ConstraintLayout layoutAddMobile,
      @NonNull ConstraintLayout layoutAddPhone, @NonNull TextView textAddEmail,
      @NonNull TextView textAddMobile, @NonNull TextView textEmail, @NonNull TextView textInfo,
      @NonNull TextView textPhoneCall, @NonNull TextView textQuestion,
      @NonNull TextView textTextMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageCheckEmail = imageCheckEmail;
    this.imageCheckPhone = imageCheckPhone;
    this.imageCheckText = imageCheckText;
    this.layoutAddEmail = layoutAddEmail;
    this.layoutAddMobile = layoutAddMobile;
    this.layoutAddPhone = layoutAddPhone;
    this.textAddEmail = textAddEmail;
    this.textAddMobile = textAddMobile;
    this.textEmail = textEmail;
    this.textInfo = textInfo;
    this.textPhoneCall = textPhoneCall;
    this.textQuestion = textQuestion;
    this.textTextMessage = textTextMessage;
    this.textTitle = textTitle;
  }

  /**
   * Returns the ScrollView fixed at construction. The narrowed type saves callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, with parent giving only layout parameters. It then adds the root
   * to parent when attachToParent is true, which requires a non-null parent, and leaves all
   * checking to bind.
   */
  @NonNull
  public static TwoStepVerificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_step_verification_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the sixteen ids with compatible classes, whether it
   * came from inflate or elsewhere.
   */
  @NonNull
  public static TwoStepVerificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, whose name goes into the exception.
    int id;
    // Lookups run in field order, and the first failure stops the search. If imageCheckText and
    // textTitle are both absent, imageCheckText is reported, as the fifth check against the
    // sixteenth.
    missingId: {
      id = R.id.divider1;
      Divider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      Divider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageCheckEmail;
      ImageView imageCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckEmail == null) {
        break missingId;
      }

      id = R.id.imageCheckPhone;
      ImageView imageCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckPhone == null) {
        break missingId;
      }

      id = R.id.imageCheckText;
      ImageView imageCheckText = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckText == null) {
        break missingId;
      }

      id = R.id.layoutAddEmail;
      ConstraintLayout layoutAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEmail == null) {
        break missingId;
      }

      id = R.id.layoutAddMobile;
      ConstraintLayout layoutAddMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMobile == null) {
        break missingId;
      }

      id = R.id.layoutAddPhone;
      ConstraintLayout layoutAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhone == null) {
        break missingId;
      }

      id = R.id.textAddEmail;
      TextView textAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (textAddEmail == null) {
        break missingId;
      }

      id = R.id.textAddMobile;
      TextView textAddMobile = ViewBindings.findChildViewById(rootView, id);
      if (textAddMobile == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textPhoneCall;
      TextView textPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneCall == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.textTextMessage;
      TextView textTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTextMessage == null) {
        break missingId;
      }

      // textTitle is checked last. A layout missing only textTitle runs all fifteen earlier
      // lookups before it fails.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only with every child found. The root cast is the last check, and it throws
      // ClassCastException if rootView is not a ScrollView.
      return new TwoStepVerificationSettingsBinding((ScrollView) rootView, divider1, divider2,
          imageCheckEmail, imageCheckPhone, imageCheckText, layoutAddEmail, layoutAddMobile,
          layoutAddPhone, textAddEmail, textAddMobile, textEmail, textInfo, textPhoneCall,
          textQuestion, textTextMessage, textTitle);
    }
    // The resource name, in package:id/entry form, identifies the missing view in the message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
