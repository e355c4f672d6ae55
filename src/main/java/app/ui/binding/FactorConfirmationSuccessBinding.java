/*
 * Holds typed references to every required child of the success confirmation dialog layout, whose
 * root is a NestedScrollView. inflate creates the layout without attaching it, adds it to the
 * parent only on request, and hands the result to bind. bind can also be called directly on an
 * already inflated view. It resolves the ten children in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FactorConfirmationSuccessBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout dontAskAgainLayout;

  @NonNull
  public final TextView dontAskAgainText;

  @NonNull
  public final SwitchCompat dontAskAgainSwitch;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView successImage;

  /**
   * Parameters follow bind's lookup order rather than field order. Several share a type (two
   * buttons, two images, three text views), so swapping two arguments still compiles but binds the
   * wrong views.
   */
  public FactorConfirmationSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull View colorBar, @NonNull ImageView closeIcon, @NonNull ImageView successImage,
      @NonNull LinearLayout dontAskAgainLayout, @NonNull SwitchCompat dontAskAgainSwitch,
      @NonNull TextView contentText, @NonNull TextView dontAskAgainText,
      @NonNull TextView headlineText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.colorBar = colorBar;
    this.closeIcon = closeIcon;
    this.successImage = successImage;
    this.dontAskAgainLayout = dontAskAgainLayout;
    this.dontAskAgainSwitch = dontAskAgainSwitch;
    this.contentText = contentText;
    this.dontAskAgainText = dontAskAgainText;
    this.headlineText = headlineText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FactorConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while leaving
    // attachment to the addView below, so the returned root is the inflated view rather than the
    // parent. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_factor_confirmation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorConfirmationSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block has one exit per missing view: a break leaves id set and falls through to
    // the error, while success returns from inside the block, so the throw below runs only on
    // failure. For example, if both buttonPrimary and textHeadline are absent, the message names
    // buttonPrimary because it is checked first.
    missingId: {
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonPrimary);
      if (primaryButton == null) {
        id = R.id.buttonPrimary;
        break missingId;
      }

      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonSecondary);
      if (secondaryButton == null) {
        id = R.id.buttonSecondary;
        break missingId;
      }

      // The color bar is kept as a plain View with no cast, so any view type carrying this ID is
      // accepted.
      View colorBar = ViewBindings.findChildViewById(rootView, R.id.colorBar);
      if (colorBar == null) {
        id = R.id.colorBar;
        break missingId;
      }

      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconClose);
      if (closeIcon == null) {
        id = R.id.iconClose;
        break missingId;
      }

      ImageView successImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageSuccess);
      if (successImage == null) {
        id = R.id.imageSuccess;
        break missingId;
      }

      LinearLayout dontAskAgainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutDontAskAgainSetupTexts);
      if (dontAskAgainLayout == null) {
        id = R.id.layoutDontAskAgainSetupTexts;
        break missingId;
      }

      SwitchCompat dontAskAgainSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchDontAskAgainSetupTexts);
      if (dontAskAgainSwitch == null) {
        id = R.id.switchDontAskAgainSetupTexts;
        break missingId;
      }

      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textContent);
      if (contentText == null) {
        id = R.id.textContent;
        break missingId;
      }

      TextView dontAskAgainText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDontAskAgainSetupTexts);
      if (dontAskAgainText == null) {
        id = R.id.textDontAskAgainSetupTexts;
        break missingId;
      }

      TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textHeadline);
      if (headlineText == null) {
        id = R.id.textHeadline;
        break missingId;
      }

      return new FactorConfirmationSuccessBinding((NestedScrollView) rootView, primaryButton,
          secondaryButton, colorBar, closeIcon, successImage, dontAskAgainLayout,
          dontAskAgainSwitch, contentText, dontAskAgainText, headlineText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
