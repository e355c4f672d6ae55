/*
 * Holds the four text views of the dod consent bottom sheet inside a LinearLayout root: a title
 * and three further text views. inflate loads dod_consent_bottom_sheet and hands the root to bind.
 * bind checks the children in field order and fails fast with a NullPointerException on the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DodConsentBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textBottomSheetTitle;

  public final TextView textContinueAutorefill;

  public final TextView textDoNotContinueAutorefill;

  public final TextView textDoNotRenew;

  public DodConsentBottomSheetBinding(LinearLayout rootView, TextView textBottomSheetTitle,
      TextView textContinueAutorefill, TextView textDoNotContinueAutorefill,
      TextView textDoNotRenew) {
    this.rootView = rootView;
    this.textBottomSheetTitle = textBottomSheetTitle;
    this.textContinueAutorefill = textContinueAutorefill;
    this.textDoNotContinueAutorefill = textDoNotContinueAutorefill;
    this.textDoNotRenew = textDoNotRenew;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DodConsentBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the sheet's root is appended as the
    // last child of parent.
    View root = inflater.inflate(R.layout.dod_consent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. With
   * textContinueAutorefill and textDoNotRenew both absent, only textContinueAutorefill appears in
   * the message.
   */
  public static DodConsentBottomSheetBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.textBottomSheetTitle;
      TextView textBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.textContinueAutorefill;
      TextView textContinueAutorefill = ViewBindings.findChildViewById(rootView, id);
      if (textContinueAutorefill == null) {
        break missingId;
      }

      id = R.id.textDoNotContinueAutorefill;
      TextView textDoNotContinueAutorefill = ViewBindings.findChildViewById(rootView, id);
      if (textDoNotContinueAutorefill == null) {
        break missingId;
      }

      id = R.id.textDoNotRenew;
      TextView textDoNotRenew = ViewBindings.findChildViewById(rootView, id);
      if (textDoNotRenew == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type that has all four children
      // passes every lookup and then fails with a ClassCastException.
      return new DodConsentBottomSheetBinding((LinearLayout) rootView, textBottomSheetTitle,
          textContinueAutorefill, textDoNotContinueAutorefill, textDoNotRenew);
    }
    // getResourceName turns the int id left by the failed step back into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
