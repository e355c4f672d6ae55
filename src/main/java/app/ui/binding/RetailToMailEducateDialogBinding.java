/*
 * View binding for a dialog layout whose root is a ScrollView. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up thirty child views by id in a fixed order,
 * then either builds an immutable binding holding them all or throws, naming the first id it could
 * not find. Callers read the public final fields directly. The binding holds the same view objects
 * that are in the tree, so changes made through a field show on screen.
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

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * Every field is final and set once in the constructor, so a binding never starts pointing at
 * other views; binding a new tree means building a new instance.
 */
public final class RetailToMailEducateDialogBinding implements ViewBinding {
  /**
   * Root element of the layout, set from the view passed to bind; its children are where all
   * thirty lookups search.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id, unlike the typed
   * fields around it.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final Divider dividerCloseButton;

  @NonNull
  public final Divider dividerFreeShipping;

  @NonNull
  public final Divider dividerSupport;

  @NonNull
  public final Divider dividerThreeMonthSupply;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final ImageView imageFreeShipping;

  @NonNull
  public final ImageView imageRx;

  @NonNull
  public final ImageView imageShip;

  @NonNull
  public final ImageView imageSupport;

  @NonNull
  public final ImageView imageThreeMonthSupply;

  @NonNull
  public final ImageView lineDoctor;

  @NonNull
  public final ImageView lineRx;

  @NonNull
  public final TextView textBenefits;

  @NonNull
  public final TextView textFreeShippingSubtitle;

  @NonNull
  public final TextView textFreeShippingTitle;

  @NonNull
  public final TextView textGetting;

  @NonNull
  public final TextView textGettingDescription;

  @NonNull
  public final TextView textHowItWorks;

  @NonNull
  public final TextView textHowItWorksDescription;

  @NonNull
  public final TextView textPrescriptionReview;

  @NonNull
  public final TextView textSafetyChecks;

  @NonNull
  public final TextView textShipping;

  @NonNull
  public final TextView textStarting;

  @NonNull
  public final TextView textSupportSubtitle;

  @NonNull
  public final TextView textSupportTitle;

  @NonNull
  public final TextView textThreeMonthSupplySubtitle;

  @NonNull
  public final TextView textThreeMonthSupplyTitle;

  /**
   * Stores the thirty-one references without checking them. bind passes them by position, and
   * fifteen TextView, nine ImageView and four Divider parameters sit side by side. Swapping two of
   * the same type still compiles but binds the wrong views.
   */
  public RetailToMailEducateDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonClose, @NonNull View colorBar,
      @NonNull Divider dividerCloseButton, @NonNull Divider dividerFreeShipping,
      @NonNull Divider dividerSupport, @NonNull Divider dividerThreeMonthSupply,
      @NonNull ImageView iconClose, @NonNull ImageView imageDoctor, @NonNull ImageView imageFreeShipping,
      @NonNull ImageView imageRx, @NonNull ImageView imageShip, @NonNull ImageView imageSupport,
      @NonNull ImageView imageThreeMonthSupply, @NonNull ImageView lineDoctor,
      @NonNull ImageView lineRx, @NonNull TextView textBenefits,
      @NonNull TextView textFreeShippingSubtitle, @NonNull TextView textFreeShippingTitle,
      @NonNull TextView textGetting, @NonNull TextView textGettingDescription,
      @NonNull TextView textHowItWorks, @NonNull TextView textHowItWorksDescription,
      @NonNull TextView textPrescriptionReview, @NonNull TextView textSafetyChecks,
      @NonNull TextView textShipping, @NonNull TextView textStarting,
      @NonNull TextView textSupportSubtitle, @NonNull TextView textSupportTitle,
      @NonNull TextView textThreeMonthSupplySubtitle,
      @NonNull TextView textThreeMonthSupplyTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.colorBar = colorBar;
    this.dividerCloseButton = dividerCloseButton;
    this.dividerFreeShipping = dividerFreeShipping;
    this.dividerSupport = dividerSupport;
    this.dividerThreeMonthSupply = dividerThreeMonthSupply;
    this.iconClose = iconClose;
    this.imageDoctor = imageDoctor;
    this.imageFreeShipping = imageFreeShipping;
    this.imageRx = imageRx;
    this.imageShip = imageShip;
    this.imageSupport = imageSupport;
    this.imageThreeMonthSupply = imageThreeMonthSupply;
    this.lineDoctor = lineDoctor;
    this.lineRx = lineRx;
    this.textBenefits = textBenefits;
    this.textFreeShippingSubtitle = textFreeShippingSubtitle;
    this.textFreeShippingTitle = textFreeShippingTitle;
    this.textGetting = textGetting;
    this.textGettingDescription = textGettingDescription;
    this.textHowItWorks = textHowItWorks;
    this.textHowItWorksDescription = textHowItWorksDescription;
    this.textPrescriptionReview = textPrescriptionReview;
    this.textSafetyChecks = textSafetyChecks;
    this.textShipping = textShipping;
    this.textStarting = textStarting;
    this.textSupportSubtitle = textSupportSubtitle;
    this.textSupportTitle = textSupportTitle;
    this.textThreeMonthSupplySubtitle = textThreeMonthSupplySubtitle;
    this.textThreeMonthSupplyTitle = textThreeMonthSupplyTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailToMailEducateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, not the
    // parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.retail_to_mail_educate_dialog_fragment, parent, false);
    // Attaching by hand here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate either returns a complete binding or passes
    // the NullPointerException on to its caller.
    return bind(root);
  }

  @NonNull
  public static RetailToMailEducateDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The single return inside this labelled block is reached only when all thirty lookups
    // succeed; any break skips it and falls through to the throw below.
    missingId: {
      // Lookups run in alphabetical order of the ids, so when several views are missing the error
      // names the first in that order; with both imageRx and textShipping absent, it reports
      // imageRx.
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.colorBar;
      // colorBar is read as a plain View, so this check fails only when the id is absent, never
      // because of the view's class.
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.dividerCloseButton;
      // Assigning the generic result to Divider inserts a cast, so a view of a different class
      // under this id ends bind with ClassCastException instead of the missing-view message.
      Divider dividerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerCloseButton == null) {
        break missingId;
      }

      id = R.id.dividerFreeShipping;
      Divider dividerFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (dividerFreeShipping == null) {
        break missingId;
      }

      id = R.id.dividerSupport;
      Divider dividerSupport = ViewBindings.findChildViewById(rootView, id);
      if (dividerSupport == null) {
        break missingId;
      }

      id = R.id.dividerThreeMonthSupply;
      Divider dividerThreeMonthSupply = ViewBindings.findChildViewById(rootView, id);
      if (dividerThreeMonthSupply == null) {
        break missingId;
      }

      // Nine ImageView lookups follow, from iconClose through lineRx, and each must find an
      // ImageView or a subclass under its id.
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.imageDoctor;
      ImageView imageDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imageDoctor == null) {
        break missingId;
      }

      id = R.id.imageFreeShipping;
      ImageView imageFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (imageFreeShipping == null) {
        break missingId;
      }

      id = R.id.imageRx;
      ImageView imageRx = ViewBindings.findChildViewById(rootView, id);
      if (imageRx == null) {
        break missingId;
      }

      id = R.id.imageShip;
      ImageView imageShip = ViewBindings.findChildViewById(rootView, id);
      if (imageShip == null) {
        break missingId;
      }

      id = R.id.imageSupport;
      ImageView imageSupport = ViewBindings.findChildViewById(rootView, id);
      if (imageSupport == null) {
        break missingId;
      }

      id = R.id.imageThreeMonthSupply;
      ImageView imageThreeMonthSupply = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeMonthSupply == null) {
        break missingId;
      }

      id = R.id.lineDoctor;
      // lineDoctor and lineRx are declared as ImageView, so the views under those ids must be
      // ImageView or a subclass, or bind throws ClassCastException.
      ImageView lineDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lineDoctor == null) {
        break missingId;
      }

      id = R.id.lineRx;
      ImageView lineRx = ViewBindings.findChildViewById(rootView, id);
      if (lineRx == null) {
        break missingId;
      }

      id = R.id.textBenefits;
      // The last fifteen lookups are TextViews, textBenefits through textThreeMonthSupplyTitle;
      // any class extending TextView, such as a button, also passes.
      TextView textBenefits = ViewBindings.findChildViewById(rootView, id);
      if (textBenefits == null) {
        break missingId;
      }

      id = R.id.textFreeShippingSubtitle;
      TextView textFreeShippingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFreeShippingSubtitle == null) {
        break missingId;
      }

      id = R.id.textFreeShippingTitle;
      TextView textFreeShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFreeShippingTitle == null) {
        break missingId;
      }

      id = R.id.textGetting;
      TextView textGetting = ViewBindings.findChildViewById(rootView, id);
      if (textGetting == null) {
        break missingId;
      }

      id = R.id.textGettingDescription;
      TextView textGettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textGettingDescription == null) {
        break missingId;
      }

      id = R.id.textHowItWorks;
      TextView textHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (textHowItWorks == null) {
        break missingId;
      }

      id = R.id.textHowItWorksDescription;
      TextView textHowItWorksDescription = ViewBindings.findChildViewById(rootView, id);
      if (textHowItWorksDescription == null) {
        break missingId;
      }

      id = R.id.textPrescriptionReview;
      TextView textPrescriptionReview = ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionReview == null) {
        break missingId;
      }

      id = R.id.textSafetyChecks;
      TextView textSafetyChecks = ViewBindings.findChildViewById(rootView, id);
      if (textSafetyChecks == null) {
        break missingId;
      }

      id = R.id.textShipping;
      TextView textShipping = ViewBindings.findChildViewById(rootView, id);
      if (textShipping == null) {
        break missingId;
      }

      id = R.id.textStarting;
      TextView textStarting = ViewBindings.findChildViewById(rootView, id);
      if (textStarting == null) {
        break missingId;
      }

      id = R.id.textSupportSubtitle;
      TextView textSupportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSupportSubtitle == null) {
        break missingId;
      }

      id = R.id.textSupportTitle;
      TextView textSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSupportTitle == null) {
        break missingId;
      }

      id = R.id.textThreeMonthSupplySubtitle;
      TextView textThreeMonthSupplySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textThreeMonthSupplySubtitle == null) {
        break missingId;
      }

      id = R.id.textThreeMonthSupplyTitle;
      // Last lookup; a failure here is reported only if all twenty-nine earlier ids were found.
      TextView textThreeMonthSupplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textThreeMonthSupplyTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView; a layout with another root type throws
      // ClassCastException here, after every child lookup has passed.
      return new RetailToMailEducateDialogBinding((ScrollView) rootView, buttonClose, colorBar,
          dividerCloseButton, dividerFreeShipping, dividerSupport, dividerThreeMonthSupply,
          iconClose, imageDoctor, imageFreeShipping, imageRx, imageShip, imageSupport,
          imageThreeMonthSupply, lineDoctor, lineRx, textBenefits, textFreeShippingSubtitle,
          textFreeShippingTitle, textGetting, textGettingDescription, textHowItWorks,
          textHowItWorksDescription, textPrescriptionReview, textSafetyChecks, textShipping,
          textStarting, textSupportSubtitle, textSupportTitle, textThreeMonthSupplySubtitle,
          textThreeMonthSupplyTitle);
    }
    // Reached only through a break. id still holds the value set just before the failed lookup,
    // and getResourceName expands it to a name such as a package followed by :id/lineRx.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every binding returned from bind has all thirty fields
    // set to real views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
