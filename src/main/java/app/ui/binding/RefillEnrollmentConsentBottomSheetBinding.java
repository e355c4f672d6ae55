/*
 * Binds a bottom sheet layout with a LinearLayout root and four text views for its title and its
 * refill and enrollment choices. inflate produces the sheet detached, optionally attaches it, and
 * passes it to bind. bind resolves the four views in order and throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefillEnrollmentConsentBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitleText;

  @NonNull
  public final TextView continueEnrollmentText;

  @NonNull
  public final TextView doNotContinueEnrollmentText;

  @NonNull
  public final TextView doNotRefillText;

  /**
   * Four same-typed TextViews are passed in bind's lookup order, so swapping two arguments
   * compiles but silently mislabels the views.
   */
  public RefillEnrollmentConsentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitleText, @NonNull TextView doNotRefillText,
      @NonNull TextView continueEnrollmentText, @NonNull TextView doNotContinueEnrollmentText) {
    this.rootView = rootView;
    this.bottomSheetTitleText = bottomSheetTitleText;
    this.doNotRefillText = doNotRefillText;
    this.continueEnrollmentText = continueEnrollmentText;
    this.doNotContinueEnrollmentText = doNotContinueEnrollmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillEnrollmentConsentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the sheet itself is returned, ready for bind's LinearLayout cast.
    // addView below throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.refill_enrollment_consent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillEnrollmentConsentBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // If several IDs are missing, only the first in lookup order is reported, with
    // textBottomSheetTitle checked before the rest.
    missingId: {
      TextView bottomSheetTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textBottomSheetTitle);
      if (bottomSheetTitleText == null) {
        id = R.id.textBottomSheetTitle;
        break missingId;
      }

      TextView doNotRefillText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDoNotRefill);
      if (doNotRefillText == null) {
        id = R.id.textDoNotRefill;
        break missingId;
      }

      // These two IDs use snake_case while the others use camelCase, so the R.id names must be
      // matched exactly as written here.
      TextView continueEnrollmentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_refill_and_continue_enrollment);
      if (continueEnrollmentText == null) {
        id = R.id.text_refill_and_continue_enrollment;
        break missingId;
      }

      TextView doNotContinueEnrollmentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_refill_and_do_not_continue_enrollment);
      if (doNotContinueEnrollmentText == null) {
        id = R.id.text_refill_and_do_not_continue_enrollment;
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have succeeded.
      return new RefillEnrollmentConsentBottomSheetBinding((LinearLayout) rootView,
          bottomSheetTitleText, doNotRefillText, continueEnrollmentText, doNotContinueEnrollmentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
