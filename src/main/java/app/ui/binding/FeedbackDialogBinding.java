/*
 * Wraps the feedback dialog layout rooted in a ConstraintLayout: two buttons, a do-not-show-again
 * checkbox, a rating bar, a spacer, and title and message text. bind looks up seven children by id
 * in order and stops at the first absent one with an exception naming it. It treats the root
 * itself as the content layout. inflate builds the tree from the dialog layout resource,
 * optionally adds it to a parent, and then runs the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final CheckBox checkBoxDoNotShowAgain;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both fields
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RatingBar ratingBarFeedback;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textFeedbackDialogMessage;

  @NonNull
  public final TextView textFeedbackDialogTitle;

  public FeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive,
      @NonNull CheckBox checkBoxDoNotShowAgain, @NonNull ConstraintLayout contentLayout,
      @NonNull RatingBar ratingBarFeedback, @NonNull Space space,
      @NonNull TextView textFeedbackDialogMessage, @NonNull TextView textFeedbackDialogTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.checkBoxDoNotShowAgain = checkBoxDoNotShowAgain;
    this.contentLayout = contentLayout;
    this.ratingBarFeedback = ratingBarFeedback;
    this.space = space;
    this.textFeedbackDialogMessage = textFeedbackDialogMessage;
    this.textFeedbackDialogTitle = textFeedbackDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.buttonNegative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.checkBoxDoNotShowAgain;
      CheckBox checkBoxDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDoNotShowAgain == null) {
        break missingId;
      }

      // This is neither looked up by id nor null-checked; the root is reused as contentLayout. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before the rating
      // bar, space and text lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ratingBarFeedback;
      RatingBar ratingBarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFeedback == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textFeedbackDialogMessage;
      TextView textFeedbackDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackDialogMessage == null) {
        break missingId;
      }

      id = R.id.textFeedbackDialogTitle;
      TextView textFeedbackDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackDialogTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. Since the earlier cast already succeeded, this one
      // cannot fail, and the two ConstraintLayout arguments end up identical.
      return new FeedbackDialogBinding((ConstraintLayout) rootView, buttonNegative, buttonPositive,
          checkBoxDoNotShowAgain, contentLayout, ratingBarFeedback, space,
          textFeedbackDialogMessage, textFeedbackDialogTitle);
    }
    // Reached only through a break, with id set to the first missing child. getResourceName turns
    // it into the package:id/name form, so a root lacking ratingBarFeedback gives a message ending
    // in id/ratingBarFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the view passed to bind is always the dialog
    // root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feedback_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
