/*
 * Collects the views of the payment-amount choice layout. These are a next button, full and
 * partial amount rows with their checkmark images, three dividers, headers and amount texts, a
 * price input, and two Compose hosts. inflate builds the tree from the layout resource and passes
 * it to bind. bind resolves the seventeen children one by one and throws on the first one that is
 * absent. On success, the root, cast to ScrollView, and all children go to the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.custom.TextInputPrice;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class PaymentAmountBinding implements ViewBinding {
  /**
   * Set from the view that bind received, and getRoot returns it. Callers place this ScrollView,
   * not any child, into their container.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final Divider dividerPaymentMethod1;

  @NonNull
  public final Divider dividerPaymentMethod2;

  @NonNull
  public final Divider dividerPaymentMethod3;

  /**
   * The full and partial rows each have their own checkmark image. Nothing in this class ties the
   * two images' visibility together, so any rule that shows one and hides the other lives with the
   * caller.
   */
  @NonNull
  public final ImageView imagePaymentMethodFullCheckmark;

  @NonNull
  public final ImageView imagePaymentMethodPartialCheckmark;

  @NonNull
  public final ConstraintLayout layoutChoosePaymentAmount;

  @NonNull
  public final ConstraintLayout layoutFullAmount;

  @NonNull
  public final ConstraintLayout layoutPartialAmount;

  /**
   * This field and ssoErrorDialog are both ComposeView hosts. Their content is whatever a caller
   * sets on them; nothing in this class sets it.
   */
  @NonNull
  public final ComposeView medicarePrescriptionPaymentPlanBanner;

  @NonNull
  public final ComposeView ssoErrorDialog;

  @NonNull
  public final TextView textPaymentMethodFullAmount;

  @NonNull
  public final TextView textPaymentMethodFullHeader;

  @NonNull
  public final TextView textPaymentMethodHeader;

  /**
   * Typed as TextInputPrice rather than TextView. The cast in bind throws ClassCastException if
   * the layout puts a different view type under this id.
   */
  @NonNull
  public final TextInputPrice textPaymentMethodPartialAmount;

  @NonNull
  public final TextView textPaymentMethodPartialAmountInfo;

  @NonNull
  public final TextView textPaymentMethodPartialHeader;

  /**
   * Takes eighteen arguments in field order. The three Divider parameters and the two ComposeView
   * parameters can be transposed without any compile error.
   */
  public PaymentAmountBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonNext,
      @NonNull Divider dividerPaymentMethod1, @NonNull Divider dividerPaymentMethod2,
      @NonNull Divider dividerPaymentMethod3, @NonNull ImageView imagePaymentMethodFullCheckmark,
      @NonNull ImageView imagePaymentMethodPartialCheckmark,
      @NonNull ConstraintLayout layoutChoosePaymentAmount,
      @NonNull ConstraintLayout layoutFullAmount,
      @NonNull ConstraintLayout layoutPartialAmount,
      @NonNull ComposeView medicarePrescriptionPaymentPlanBanner,
      @NonNull ComposeView ssoErrorDialog, @NonNull TextView textPaymentMethodFullAmount,
      @NonNull TextView textPaymentMethodFullHeader, @NonNull TextView textPaymentMethodHeader,
      @NonNull TextInputPrice textPaymentMethodPartialAmount,
      @NonNull TextView textPaymentMethodPartialAmountInfo,
      @NonNull TextView textPaymentMethodPartialHeader) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.dividerPaymentMethod1 = dividerPaymentMethod1;
    this.dividerPaymentMethod2 = dividerPaymentMethod2;
    this.dividerPaymentMethod3 = dividerPaymentMethod3;
    this.imagePaymentMethodFullCheckmark = imagePaymentMethodFullCheckmark;
    this.imagePaymentMethodPartialCheckmark = imagePaymentMethodPartialCheckmark;
    this.layoutChoosePaymentAmount = layoutChoosePaymentAmount;
    this.layoutFullAmount = layoutFullAmount;
    this.layoutPartialAmount = layoutPartialAmount;
    this.medicarePrescriptionPaymentPlanBanner = medicarePrescriptionPaymentPlanBanner;
    this.ssoErrorDialog = ssoErrorDialog;
    this.textPaymentMethodFullAmount = textPaymentMethodFullAmount;
    this.textPaymentMethodFullHeader = textPaymentMethodFullHeader;
    this.textPaymentMethodHeader = textPaymentMethodHeader;
    this.textPaymentMethodPartialAmount = textPaymentMethodPartialAmount;
    this.textPaymentMethodPartialAmountInfo = textPaymentMethodPartialAmountInfo;
    this.textPaymentMethodPartialHeader = textPaymentMethodPartialHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Seventeen lookups run in a fixed order, and each sets id first so that a break lands below
    // with id naming the view that was null. Example: with dividerPaymentMethod2 absent,
    // buttonNext and dividerPaymentMethod1 succeed and the third lookup breaks. The message then
    // names dividerPaymentMethod2, even if later views are also absent.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethod1;
      Divider dividerPaymentMethod1 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethod1 == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethod2;
      Divider dividerPaymentMethod2 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethod2 == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethod3;
      Divider dividerPaymentMethod3 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethod3 == null) {
        break missingId;
      }

      id = R.id.imagePaymentMethodFullCheckmark;
      ImageView imagePaymentMethodFullCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentMethodFullCheckmark == null) {
        break missingId;
      }

      id = R.id.imagePaymentMethodPartialCheckmark;
      ImageView imagePaymentMethodPartialCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentMethodPartialCheckmark == null) {
        break missingId;
      }

      id = R.id.layoutChoosePaymentAmount;
      ConstraintLayout layoutChoosePaymentAmount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePaymentAmount == null) {
        break missingId;
      }

      id = R.id.layoutFullAmount;
      ConstraintLayout layoutFullAmount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFullAmount == null) {
        break missingId;
      }

      id = R.id.layoutPartialAmount;
      ConstraintLayout layoutPartialAmount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPartialAmount == null) {
        break missingId;
      }

      id = R.id.medicarePrescriptionPaymentPlanBanner;
      ComposeView medicarePrescriptionPaymentPlanBanner = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (medicarePrescriptionPaymentPlanBanner == null) {
        break missingId;
      }

      id = R.id.ssoErrorDialog;
      ComposeView ssoErrorDialog = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (ssoErrorDialog == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodFullAmount;
      TextView textPaymentMethodFullAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodFullAmount == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodFullHeader;
      TextView textPaymentMethodFullHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodFullHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodHeader;
      TextView textPaymentMethodHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodPartialAmount;
      TextInputPrice textPaymentMethodPartialAmount = (TextInputPrice) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodPartialAmount == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodPartialAmountInfo;
      TextView textPaymentMethodPartialAmountInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodPartialAmountInfo == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodPartialHeader;
      TextView textPaymentMethodPartialHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodPartialHeader == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child was found. A layout with the wrong root
      // type therefore fails here with ClassCastException, not with the missing-view message.
      return new PaymentAmountBinding((ScrollView) rootView, buttonNext, dividerPaymentMethod1,
          dividerPaymentMethod2, dividerPaymentMethod3, imagePaymentMethodFullCheckmark,
          imagePaymentMethodPartialCheckmark, layoutChoosePaymentAmount, layoutFullAmount,
          layoutPartialAmount, medicarePrescriptionPaymentPlanBanner, ssoErrorDialog,
          textPaymentMethodFullAmount, textPaymentMethodFullHeader, textPaymentMethodHeader,
          textPaymentMethodPartialAmount, textPaymentMethodPartialAmountInfo,
          textPaymentMethodPartialHeader);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the layout root instead of the parent,
    // which is the view bind needs. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.choose_payment_amount_fragment, parent, false);
    // Appending after inflation gives the same tree as attaching directly, and bind still gets the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
