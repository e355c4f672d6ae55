/*
 * Wraps a menu layout whose root is a NestedScrollView, exposing as final fields the app version
 * label, nineteen menu entries held as TextViews, and one Divider. bind is the single entry point.
 * It looks up each child by ID under the root in a fixed order and takes the root itself for
 * scrollContainer. It then either returns a binding with every field set or throws a
 * NullPointerException naming the first missing ID. The fields are final, so they always point at
 * the views found when bind ran.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class MenuBinding implements ViewBinding {
  /**
   * The same object as scrollContainer; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A TextView like the menu entries, but looked up first. If it is missing, the error names
   * menuAppVersion before any entry is checked.
   */
  @NonNull
  public final TextView menuAppVersion;

  @NonNull
  public final TextView menuButtonAccountSettings;

  @NonNull
  public final TextView menuButtonAutoRefills;

  @NonNull
  public final TextView menuButtonBenefitsOverview;

  @NonNull
  public final TextView menuButtonCheckCoverage;

  @NonNull
  public final TextView menuButtonClaimsAndBalances;

  @NonNull
  public final TextView menuButtonContactUs;

  @NonNull
  public final TextView menuButtonGarraRo;

  @NonNull
  public final TextView menuButtonFeedback;

  @NonNull
  public final TextView menuButtonFindAPharmacy;

  @NonNull
  public final TextView menuButtonHome;

  @NonNull
  public final TextView menuButtonLegalNotice;

  @NonNull
  public final TextView menuButtonLogout;

  @NonNull
  public final TextView menuButtonMedicarePrescriptionPaymentPlan;

  @NonNull
  public final TextView menuButtonMemberIdCard;

  @NonNull
  public final TextView menuButtonOrders;

  @NonNull
  public final TextView menuButtonPaymentsAndInvoiceHistory;

  @NonNull
  public final TextView menuButtonPrescriptions;

  @NonNull
  public final TextView menuButtonPriorAuthorization;

  @NonNull
  public final TextView menuButtonVaccinationList;

  /**
   * Not a separate child: bind assigns the root view here, so this field and rootView always refer
   * to one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The only bound child that is not a TextView; it is looked up last, after the root cast.
   */
  @NonNull
  public final Divider menuDivider1;

  /**
   * Arguments are positional, and twenty of them share the TextView type. A swapped pair therefore
   * still compiles and binds a field to the wrong menu entry. bind passes them in field order.
   */
  public MenuBinding(@NonNull NestedScrollView rootView, @NonNull TextView menuAppVersion,
      @NonNull TextView menuButtonAccountSettings, @NonNull TextView menuButtonAutoRefills,
      @NonNull TextView menuButtonBenefitsOverview, @NonNull TextView menuButtonCheckCoverage,
      @NonNull TextView menuButtonClaimsAndBalances, @NonNull TextView menuButtonContactUs,
      @NonNull TextView menuButtonGarraRo, @NonNull TextView menuButtonFeedback,
      @NonNull TextView menuButtonFindAPharmacy, @NonNull TextView menuButtonHome,
      @NonNull TextView menuButtonLegalNotice, @NonNull TextView menuButtonLogout,
      @NonNull TextView menuButtonMedicarePrescriptionPaymentPlan,
      @NonNull TextView menuButtonMemberIdCard, @NonNull TextView menuButtonOrders,
      @NonNull TextView menuButtonPaymentsAndInvoiceHistory,
      @NonNull TextView menuButtonPrescriptions, @NonNull TextView menuButtonPriorAuthorization,
      @NonNull TextView menuButtonVaccinationList, @NonNull NestedScrollView scrollContainer,
      @NonNull Divider menuDivider1) {
    // Assignment only; nothing here re-checks the @NonNull contract, so a direct caller passing
    // null gets no error at this point.
    this.rootView = rootView;
    this.menuAppVersion = menuAppVersion;
    this.menuButtonAccountSettings = menuButtonAccountSettings;
    this.menuButtonAutoRefills = menuButtonAutoRefills;
    this.menuButtonBenefitsOverview = menuButtonBenefitsOverview;
    this.menuButtonCheckCoverage = menuButtonCheckCoverage;
    this.menuButtonClaimsAndBalances = menuButtonClaimsAndBalances;
    this.menuButtonContactUs = menuButtonContactUs;
    this.menuButtonGarraRo = menuButtonGarraRo;
    this.menuButtonFeedback = menuButtonFeedback;
    this.menuButtonFindAPharmacy = menuButtonFindAPharmacy;
    this.menuButtonHome = menuButtonHome;
    this.menuButtonLegalNotice = menuButtonLegalNotice;
    this.menuButtonLogout = menuButtonLogout;
    this.menuButtonMedicarePrescriptionPaymentPlan = menuButtonMedicarePrescriptionPaymentPlan;
    this.menuButtonMemberIdCard = menuButtonMemberIdCard;
    this.menuButtonOrders = menuButtonOrders;
    this.menuButtonPaymentsAndInvoiceHistory = menuButtonPaymentsAndInvoiceHistory;
    this.menuButtonPrescriptions = menuButtonPrescriptions;
    this.menuButtonPriorAuthorization = menuButtonPriorAuthorization;
    this.menuButtonVaccinationList = menuButtonVaccinationList;
    this.scrollContainer = scrollContainer;
    this.menuDivider1 = menuDivider1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns NestedScrollView rather than View as a covariant override of ViewBinding.getRoot, so
    // callers need no cast.
    return rootView;
  }

  /**
   * Expects a tree already inflated from the menu layout and inflates nothing itself. Unlike
   * several other bindings in this package, this class has no inflate method.
   */
  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, searches the root's descendants and breaks on null. Because id is
    // overwritten before every search, a layout lacking only menuButtonLogout fails after twelve
    // successful lookups with id equal to R.id.menuButtonLogout, and the message names that entry.
    missingId: {
      id = R.id.menuAppVersion;
      TextView menuAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (menuAppVersion == null) {
        break missingId;
      }

      id = R.id.menuButtonAccountSettings;
      TextView menuButtonAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonAccountSettings == null) {
        break missingId;
      }

      id = R.id.menuButtonAutoRefills;
      TextView menuButtonAutoRefills = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonAutoRefills == null) {
        break missingId;
      }

      id = R.id.menuButtonBenefitsOverview;
      TextView menuButtonBenefitsOverview = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonBenefitsOverview == null) {
        break missingId;
      }

      id = R.id.menuButtonCheckCoverage;
      TextView menuButtonCheckCoverage = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonCheckCoverage == null) {
        break missingId;
      }

      id = R.id.menuButtonClaimsAndBalances;
      TextView menuButtonClaimsAndBalances = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonClaimsAndBalances == null) {
        break missingId;
      }

      id = R.id.menuButtonContactUs;
      TextView menuButtonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonContactUs == null) {
        break missingId;
      }

      id = R.id.menuButtonGarraRo;
      TextView menuButtonGarraRo = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonGarraRo == null) {
        break missingId;
      }

      id = R.id.menuButtonFeedback;
      TextView menuButtonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonFeedback == null) {
        break missingId;
      }

      id = R.id.menuButtonFindAPharmacy;
      TextView menuButtonFindAPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonFindAPharmacy == null) {
        break missingId;
      }

      id = R.id.menuButtonHome;
      TextView menuButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonHome == null) {
        break missingId;
      }

      id = R.id.menuButtonLegalNotice;
      TextView menuButtonLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonLegalNotice == null) {
        break missingId;
      }

      id = R.id.menuButtonLogout;
      TextView menuButtonLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonLogout == null) {
        break missingId;
      }

      // Only the first missing ID is reported. A layout missing both this entry and
      // menuButtonOrders yields an error for this one alone, because the block is left before
      // later lookups run.
      id = R.id.menuButtonMedicarePrescriptionPaymentPlan;
      TextView menuButtonMedicarePrescriptionPaymentPlan =
          ViewBindings.findChildViewById(rootView, id);
      if (menuButtonMedicarePrescriptionPaymentPlan == null) {
        break missingId;
      }

      id = R.id.menuButtonMemberIdCard;
      TextView menuButtonMemberIdCard = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonMemberIdCard == null) {
        break missingId;
      }

      id = R.id.menuButtonOrders;
      TextView menuButtonOrders = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonOrders == null) {
        break missingId;
      }

      id = R.id.menuButtonPaymentsAndInvoiceHistory;
      TextView menuButtonPaymentsAndInvoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPaymentsAndInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.menuButtonPrescriptions;
      TextView menuButtonPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPrescriptions == null) {
        break missingId;
      }

      id = R.id.menuButtonPriorAuthorization;
      TextView menuButtonPriorAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonPriorAuthorization == null) {
        break missingId;
      }

      id = R.id.menuButtonVaccinationList;
      TextView menuButtonVaccinationList = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonVaccinationList == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search only visits views below
      // rootView. If the root is not a NestedScrollView, this throws ClassCastException, which
      // leaves bind without the missing-view message.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      // This lookup comes after the cast, so a root of the wrong type fails with
      // ClassCastException even when the divider is also missing.
      id = R.id.menuDivider1;
      Divider menuDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider1 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // held in scrollContainer.
      return new MenuBinding((NestedScrollView) rootView, menuAppVersion,
          menuButtonAccountSettings, menuButtonAutoRefills, menuButtonBenefitsOverview,
          menuButtonCheckCoverage, menuButtonClaimsAndBalances, menuButtonContactUs,
          menuButtonGarraRo, menuButtonFeedback, menuButtonFindAPharmacy, menuButtonHome,
          menuButtonLegalNotice, menuButtonLogout, menuButtonMedicarePrescriptionPaymentPlan,
          menuButtonMemberIdCard, menuButtonOrders, menuButtonPaymentsAndInvoiceHistory,
          menuButtonPrescriptions, menuButtonPriorAuthorization, menuButtonVaccinationList,
          scrollContainer, menuDivider1);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception message
    // is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
