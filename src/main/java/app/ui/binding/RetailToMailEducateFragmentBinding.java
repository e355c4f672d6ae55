/*
 * Gives typed access to the 28 required child views of the retail_to_mail_educate_fragment layout,
 * whose top-level element is a ScrollView. inflate builds the tree from that layout resource and
 * hands its root to bind, and bind can also be called on an existing tree. bind resolves each view
 * by id in constructor-parameter order and throws on the first one it cannot find, so a
 * constructed binding always has every field set. The fields are final and fixed after
 * construction, and getRoot returns the same ScrollView every time.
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

/** ViewBinding for the retail-to-mail education screen. */
public final class RetailToMailEducateFragmentBinding implements ViewBinding {
  /**
   * bind obtains this by casting the given view, so the layout's root must be a ScrollView; a
   * ScrollView holds at most one direct child, so the views below are found inside that child.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The MaterialButton type means the layout element with this id must be that class or a
   * subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final MaterialButton buttonCheckCoverage;

  @NonNull
  public final MaterialButton buttonRequestRx;

  @NonNull
  public final Divider dividerFreeShipping;

  @NonNull
  public final Divider dividerSupport;

  @NonNull
  public final Divider dividerThreeMonthSupply;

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

  /**
   * Declared as ImageView like the image fields, so whatever the layout uses for this id must be
   * an ImageView or a subclass.
   */
  @NonNull
  public final ImageView lineDoctor;

  @NonNull
  public final ImageView lineRx;

  @NonNull
  public final TextView textBannerTitle;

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
  public final TextView textSupportSubtitle;

  @NonNull
  public final TextView textSupportTitle;

  @NonNull
  public final TextView textThreeMonthSupplySubtitle;

  @NonNull
  public final TextView textThreeMonthSupplyTitle;

  /**
   * Assigns without validation; only bind guarantees non-null arguments, so calling the
   * constructor directly leaves that contract to the caller.
   */
  public RetailToMailEducateFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonCheckCoverage, @NonNull MaterialButton buttonRequestRx,
      @NonNull Divider dividerFreeShipping, @NonNull Divider dividerSupport,
      @NonNull Divider dividerThreeMonthSupply, @NonNull ImageView imageDoctor,
      @NonNull ImageView imageFreeShipping, @NonNull ImageView imageRx, @NonNull ImageView imageShip,
      @NonNull ImageView imageSupport, @NonNull ImageView imageThreeMonthSupply,
      @NonNull ImageView lineDoctor, @NonNull ImageView lineRx,
      @NonNull TextView textBannerTitle, @NonNull TextView textBenefits,
      @NonNull TextView textFreeShippingSubtitle, @NonNull TextView textFreeShippingTitle,
      @NonNull TextView textGetting, @NonNull TextView textGettingDescription,
      @NonNull TextView textHowItWorks, @NonNull TextView textHowItWorksDescription,
      @NonNull TextView textPrescriptionReview, @NonNull TextView textSafetyChecks,
      @NonNull TextView textShipping, @NonNull TextView textSupportSubtitle,
      @NonNull TextView textSupportTitle, @NonNull TextView textThreeMonthSupplySubtitle,
      @NonNull TextView textThreeMonthSupplyTitle) {
    this.rootView = rootView;
    this.buttonCheckCoverage = buttonCheckCoverage;
    this.buttonRequestRx = buttonRequestRx;
    this.dividerFreeShipping = dividerFreeShipping;
    this.dividerSupport = dividerSupport;
    this.dividerThreeMonthSupply = dividerThreeMonthSupply;
    this.imageDoctor = imageDoctor;
    this.imageFreeShipping = imageFreeShipping;
    this.imageRx = imageRx;
    this.imageShip = imageShip;
    this.imageSupport = imageSupport;
    this.imageThreeMonthSupply = imageThreeMonthSupply;
    this.lineDoctor = lineDoctor;
    this.lineRx = lineRx;
    this.textBannerTitle = textBannerTitle;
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
    this.textSupportSubtitle = textSupportSubtitle;
    this.textSupportTitle = textSupportTitle;
    this.textThreeMonthSupplySubtitle = textThreeMonthSupplySubtitle;
    this.textThreeMonthSupplyTitle = textThreeMonthSupplyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view bind received and never creates a new one.
    return rootView;
  }

  /**
   * Each call inflates a fresh tree and returns a new binding; parent may be null only when
   * attachToParent is false, since it is dereferenced when attaching.
   */
  @NonNull
  public static RetailToMailEducateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to produce matching
    // layout params; attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.retail_to_mail_educate_fragment, parent, false);
    // The root is added to parent before bind runs, so if a view is missing, the exception from
    // bind comes after the root has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates unchanged.
    return bind(root);
  }

  /**
   * Does no inflation itself; it only resolves views under rootView and needs a tree built from
   * the same layout, or the first absent id ends it with an exception.
   */
  @NonNull
  public static RetailToMailEducateFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // A break from any check below skips past the return to the error path; the end of the block
    // is reached only by returning.
    missingId: {
      id = R.id.buttonCheckCoverage;
      // Null here means no view with this id exists under rootView.
      MaterialButton buttonCheckCoverage = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so when several views are absent only the earliest in this
      // order is reported.
      if (buttonCheckCoverage == null) {
        break missingId;
      }

      id = R.id.buttonRequestRx;
      MaterialButton buttonRequestRx = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestRx == null) {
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
      ImageView lineDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lineDoctor == null) {
        break missingId;
      }

      id = R.id.lineRx;
      ImageView lineRx = ViewBindings.findChildViewById(rootView, id);
      if (lineRx == null) {
        break missingId;
      }

      id = R.id.textBannerTitle;
      TextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTitle == null) {
        break missingId;
      }

      id = R.id.textBenefits;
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

      // Final lookup; getting past this check means all 28 views were found.
      id = R.id.textThreeMonthSupplyTitle;
      TextView textThreeMonthSupplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textThreeMonthSupplyTitle == null) {
        break missingId;
      }

      // The ScrollView cast is applied only after every lookup succeeds, so a wrong root type
      // raises ClassCastException here instead of the missing-view error.
      return new RetailToMailEducateFragmentBinding((ScrollView) rootView, buttonCheckCoverage,
          buttonRequestRx, dividerFreeShipping, dividerSupport, dividerThreeMonthSupply,
          imageDoctor, imageFreeShipping, imageRx, imageShip, imageSupport,
          imageThreeMonthSupply, lineDoctor, lineRx, textBannerTitle, textBenefits,
          textFreeShippingSubtitle, textFreeShippingTitle, textGetting, textGettingDescription,
          textHowItWorks, textHowItWorksDescription, textPrescriptionReview, textSafetyChecks,
          textShipping, textSupportSubtitle, textSupportTitle, textThreeMonthSupplySubtitle,
          textThreeMonthSupplyTitle);
    }
    // Converts the recorded id to its resource name for the message; for example, if imageDoctor
    // is the first null lookup, the sixth check breaks with id equal to R.id.imageDoctor and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes up through bind and inflate to their callers
    // without any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
