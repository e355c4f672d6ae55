/*
 * Gives typed access to the nineteen child views of the preferred communication method screen,
 * plus its ConstraintLayout root. inflate builds the tree from
 * preferred_communication_method_fragment and hands the root to bind. bind looks up every child by
 * id in a fixed order and either builds the binding or throws an exception naming the first id not
 * found. Two of the children are ComposeView hosts, and whatever they display has to be supplied
 * through setContent by the caller. The rest are ordinary views whose references are simply
 * stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class PreferredCommunicationMethodBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot. layoutHeader and layoutMethods are separate layouts
   * found inside it, not this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field here, this is non-null once built through bind and is never reassigned, since
   * it is final.
   */
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageView checkmarkDoNotNotify;

  @NonNull
  public final ImageView checkmarkEmail;

  @NonNull
  public final ImageView checkmarkPhoneCall;

  @NonNull
  public final ImageView checkmarkText;

  /**
   * These ComposeView hosts show Compose content only once a caller sets it; the binding itself
   * sets none.
   */
  @NonNull
  public final ComposeView disclaimerPhoneCallMethod;

  @NonNull
  public final ComposeView disclaimerTextMethod;

  @NonNull
  public final Divider dividerDoNotNotify;

  @NonNull
  public final Divider dividerHeader;

  @NonNull
  public final Divider dividerPhoneCall;

  @NonNull
  public final Divider dividerText;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutMethods;

  @NonNull
  public final TextView preferredCommunicationMethodDisclaimer;

  @NonNull
  public final TextView preferredCommunicationMethodHeader;

  @NonNull
  public final TextView textDoNotNotify;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhoneCall;

  @NonNull
  public final TextView textTexting;

  /**
   * Takes twenty references in the same order bind passes them. Parameters of the same type, such
   * as the four checkmarks or the four dividers, could be reordered and still compile while
   * silently swapping fields, so keep this list and the call in bind aligned.
   */
  public PreferredCommunicationMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull ImageView checkmarkDoNotNotify,
      @NonNull ImageView checkmarkEmail, @NonNull ImageView checkmarkPhoneCall,
      @NonNull ImageView checkmarkText, @NonNull ComposeView disclaimerPhoneCallMethod,
      @NonNull ComposeView disclaimerTextMethod, @NonNull Divider dividerDoNotNotify,
      @NonNull Divider dividerHeader, @NonNull Divider dividerPhoneCall, @NonNull Divider dividerText,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutMethods,
      @NonNull TextView preferredCommunicationMethodDisclaimer,
      @NonNull TextView preferredCommunicationMethodHeader, @NonNull TextView textDoNotNotify,
      @NonNull TextView textEmail, @NonNull TextView textPhoneCall, @NonNull TextView textTexting) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.checkmarkDoNotNotify = checkmarkDoNotNotify;
    this.checkmarkEmail = checkmarkEmail;
    this.checkmarkPhoneCall = checkmarkPhoneCall;
    this.checkmarkText = checkmarkText;
    this.disclaimerPhoneCallMethod = disclaimerPhoneCallMethod;
    this.disclaimerTextMethod = disclaimerTextMethod;
    this.dividerDoNotNotify = dividerDoNotNotify;
    this.dividerHeader = dividerHeader;
    this.dividerPhoneCall = dividerPhoneCall;
    this.dividerText = dividerText;
    this.layoutHeader = layoutHeader;
    this.layoutMethods = layoutMethods;
    this.preferredCommunicationMethodDisclaimer = preferredCommunicationMethodDisclaimer;
    this.preferredCommunicationMethodHeader = preferredCommunicationMethodHeader;
    this.textDoNotNotify = textDoNotNotify;
    this.textEmail = textEmail;
    this.textPhoneCall = textPhoneCall;
    this.textTexting = textTexting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredCommunicationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root rather than parent. When parent
    // is given, it only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.preferred_communication_method_fragment, parent, false);
    // Attaching is done here by hand, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredCommunicationMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the same order as the fields. If several views are absent, only the first in
    // this order appears in the error, so fixing one id can reveal the next one on the following
    // run.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkmarkDoNotNotify;
      ImageView checkmarkDoNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkDoNotNotify == null) {
        break missingId;
      }

      id = R.id.checkmarkEmail;
      ImageView checkmarkEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkEmail == null) {
        break missingId;
      }

      id = R.id.checkmarkPhoneCall;
      ImageView checkmarkPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkPhoneCall == null) {
        break missingId;
      }

      id = R.id.checkmarkText;
      ImageView checkmarkText = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkText == null) {
        break missingId;
      }

      // A ComposeView is looked up like any other view; the check only confirms that the element
      // exists, not that it has content.
      id = R.id.disclaimerPhoneCallMethod;
      ComposeView disclaimerPhoneCallMethod = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerPhoneCallMethod == null) {
        break missingId;
      }

      id = R.id.disclaimerTextMethod;
      ComposeView disclaimerTextMethod = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextMethod == null) {
        break missingId;
      }

      id = R.id.dividerDoNotNotify;
      Divider dividerDoNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (dividerDoNotNotify == null) {
        break missingId;
      }

      id = R.id.dividerHeader;
      Divider dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.dividerPhoneCall;
      Divider dividerPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhoneCall == null) {
        break missingId;
      }

      id = R.id.dividerText;
      Divider dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      // Container views are required as well. A layout change that removes either of these
      // containers makes bind throw here, even if the views inside them are still present.
      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutMethods;
      ConstraintLayout layoutMethods = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethods == null) {
        break missingId;
      }

      id = R.id.preferredCommunicationMethodDisclaimer;
      TextView preferredCommunicationMethodDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (preferredCommunicationMethodDisclaimer == null) {
        break missingId;
      }

      id = R.id.preferredCommunicationMethodHeader;
      TextView preferredCommunicationMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (preferredCommunicationMethodHeader == null) {
        break missingId;
      }

      id = R.id.textDoNotNotify;
      TextView textDoNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (textDoNotNotify == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textPhoneCall;
      TextView textPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneCall == null) {
        break missingId;
      }

      id = R.id.textTexting;
      TextView textTexting = ViewBindings.findChildViewById(rootView, id);
      if (textTexting == null) {
        break missingId;
      }

      // Built only after all nineteen lookups pass. The root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new PreferredCommunicationMethodBinding((ConstraintLayout) rootView, buttonSave,
          checkmarkDoNotNotify, checkmarkEmail, checkmarkPhoneCall, checkmarkText,
          disclaimerPhoneCallMethod, disclaimerTextMethod, dividerDoNotNotify, dividerHeader,
          dividerPhoneCall, dividerText, layoutHeader, layoutMethods,
          preferredCommunicationMethodDisclaimer, preferredCommunicationMethodHeader,
          textDoNotNotify, textEmail, textPhoneCall, textTexting);
    }
    // For example, if checkmarkEmail were absent, the lookups would stop right after
    // checkmarkDoNotNotify succeeds. This line would then resolve R.id.checkmarkEmail to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
