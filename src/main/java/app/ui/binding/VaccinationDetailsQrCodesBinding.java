/*
 * Binds the layout vaccination_details_qr_codes_view_holder, which has a ConstraintLayout root, to
 * typed fields for twelve child views, among them a ViewPager2, a TabLayout and several
 * ConstraintLayout helpers. inflate creates the layout unattached, adds it to parent only on
 * request, and passes the root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VaccinationDetailsQrCodesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Flow are ConstraintLayout helpers, yet they carry ids and are found by
   * findChildViewById like ordinary views, so they too must exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrierMemberName;

  @NonNull
  public final Flow flowMemberBirthDate;

  @NonNull
  public final Flow flowName;

  /**
   * A ConstraintLayout found by id below the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout groupHeader;

  @NonNull
  public final ImageView imageSmartHealthCardLogo;

  @NonNull
  public final ImageView imageSmartHealthCardText;

  /**
   * The pager and tabQrCodeIndicator are only found by id; nothing here links them or gives the
   * pager an adapter.
   */
  @NonNull
  public final ViewPager2 pagerQrCode;

  @NonNull
  public final TabLayout tabQrCodeIndicator;

  @NonNull
  public final TextView textMemberBirthDate;

  @NonNull
  public final TextView textMemberBirthDateLabel;

  @NonNull
  public final TextView textMemberName;

  @NonNull
  public final TextView textMemberNameLabel;

  /**
   * Stores the thirteen views unchanged, in field order; the call at the end of bind must pass
   * them in this same order.
   */
  public VaccinationDetailsQrCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMemberName, @NonNull Flow flowMemberBirthDate, @NonNull Flow flowName,
      @NonNull ConstraintLayout groupHeader, @NonNull ImageView imageSmartHealthCardLogo,
      @NonNull ImageView imageSmartHealthCardText, @NonNull ViewPager2 pagerQrCode,
      @NonNull TabLayout tabQrCodeIndicator, @NonNull TextView textMemberBirthDate,
      @NonNull TextView textMemberBirthDateLabel, @NonNull TextView textMemberName,
      @NonNull TextView textMemberNameLabel) {
    this.rootView = rootView;
    this.barrierMemberName = barrierMemberName;
    this.flowMemberBirthDate = flowMemberBirthDate;
    this.flowName = flowName;
    this.groupHeader = groupHeader;
    this.imageSmartHealthCardLogo = imageSmartHealthCardLogo;
    this.imageSmartHealthCardText = imageSmartHealthCardText;
    this.pagerQrCode = pagerQrCode;
    this.tabQrCodeIndicator = tabQrCodeIndicator;
    this.textMemberBirthDate = textMemberBirthDate;
    this.textMemberBirthDateLabel = textMemberBirthDateLabel;
    this.textMemberName = textMemberName;
    this.textMemberNameLabel = textMemberNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationDetailsQrCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent provide only layout params; the view joins parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.vaccination_details_qr_codes_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root: children are searched under it, and the same view is cast to
   * ConstraintLayout at the end.
   */
  @NonNull
  public static VaccinationDetailsQrCodesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Setting id before each search means a break leaves it naming the missing view. Example: if
    // pagerQrCode is absent, the six views before it are found, id is R.id.pagerQrCode, and the
    // tab indicator and text views are never searched.
    missingId: {
      id = R.id.barrierMemberName;
      // A view with this id but another type fails with ClassCastException at the cast, not with
      // the missing-view message.
      Barrier barrierMemberName = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierMemberName == null) {
        break missingId;
      }

      id = R.id.flowMemberBirthDate;
      Flow flowMemberBirthDate = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowMemberBirthDate == null) {
        break missingId;
      }

      id = R.id.flowName;
      Flow flowName = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowName == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      ConstraintLayout groupHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.imageSmartHealthCardLogo;
      ImageView imageSmartHealthCardLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSmartHealthCardLogo == null) {
        break missingId;
      }

      id = R.id.imageSmartHealthCardText;
      ImageView imageSmartHealthCardText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSmartHealthCardText == null) {
        break missingId;
      }

      id = R.id.pagerQrCode;
      ViewPager2 pagerQrCode = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerQrCode == null) {
        break missingId;
      }

      id = R.id.tabQrCodeIndicator;
      TabLayout tabQrCodeIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabQrCodeIndicator == null) {
        break missingId;
      }

      id = R.id.textMemberBirthDate;
      TextView textMemberBirthDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMemberBirthDate == null) {
        break missingId;
      }

      id = R.id.textMemberBirthDateLabel;
      TextView textMemberBirthDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMemberBirthDateLabel == null) {
        break missingId;
      }

      id = R.id.textMemberName;
      TextView textMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMemberName == null) {
        break missingId;
      }

      id = R.id.textMemberNameLabel;
      TextView textMemberNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMemberNameLabel == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have found their views; the root is cast here, so a
      // root that is not a ConstraintLayout fails only after every child was found.
      return new VaccinationDetailsQrCodesBinding((ConstraintLayout) rootView, barrierMemberName,
          flowMemberBirthDate, flowName, groupHeader, imageSmartHealthCardLogo,
          imageSmartHealthCardText, pagerQrCode, tabQrCodeIndicator, textMemberBirthDate,
          textMemberBirthDateLabel, textMemberName, textMemberNameLabel);
    }
    // getResourceName renders the failed id with package, type and entry name, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
