/*
 * Exposes the onboarding_fragment layout as typed fields: two buttons, a logo image, six
 * page-indicator images, the LinearLayout holding them, and a ViewPager2. inflate creates the tree
 * and passes it to bind. bind locates each child by id and either builds the binding or throws
 * NullPointerException naming the missing id. Several field names differ from their ids, such as
 * pageIndicator1 from imageViewPageIndicator1 and viewPager from viewPagerContainer, so match
 * fields to the layout file by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonRegisterNow;

  /**
   * Not a separate child: bind assigns it the root view itself, so layout and rootView always
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Six indicator images, fixed in number. A layout lacking any of these ids fails in bind, and
   * extra indicator views in the layout are simply not bound.
   */
  @NonNull
  public final ImageView pageIndicator1;

  @NonNull
  public final ImageView pageIndicator2;

  @NonNull
  public final ImageView pageIndicator3;

  @NonNull
  public final ImageView pageIndicator4;

  @NonNull
  public final ImageView pageIndicator5;

  @NonNull
  public final ImageView pageIndicator6;

  @NonNull
  public final LinearLayout stepperIndicatorsLayout;

  /**
   * Bound from the id viewPagerContainer, not from an id named viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes rootView and layout as separate parameters, though bind passes the same instance for
   * both.
   */
  public OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonRegisterNow,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageViewLogo,
      @NonNull ImageView pageIndicator1, @NonNull ImageView pageIndicator2,
      @NonNull ImageView pageIndicator3, @NonNull ImageView pageIndicator4,
      @NonNull ImageView pageIndicator5, @NonNull ImageView pageIndicator6,
      @NonNull LinearLayout stepperIndicatorsLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegisterNow = buttonRegisterNow;
    this.layout = layout;
    this.imageViewLogo = imageViewLogo;
    this.pageIndicator1 = pageIndicator1;
    this.pageIndicator2 = pageIndicator2;
    this.pageIndicator3 = pageIndicator3;
    this.pageIndicator4 = pageIndicator4;
    this.pageIndicator5 = pageIndicator5;
    this.pageIndicator6 = pageIndicator6;
    this.stepperIndicatorsLayout = stepperIndicatorsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from it
    // without attaching the view.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the returned binding rooted at the layout's own top view; parent must
      // be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegisterNow;
      MaterialButton buttonRegisterNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterNow == null) {
        break missingId;
      }

      // Casts the root itself and leaves id untouched. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, before the remaining lookups, rather than the
      // missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // From here bind maps the ids imageViewPageIndicator1 through imageViewPageIndicator6 onto
      // pageIndicator1 through pageIndicator6, one to one in order.
      id = R.id.imageViewPageIndicator1;
      ImageView pageIndicator1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator1 == null) {
        break missingId;
      }

      id = R.id.imageViewPageIndicator2;
      ImageView pageIndicator2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator2 == null) {
        break missingId;
      }

      id = R.id.imageViewPageIndicator3;
      ImageView pageIndicator3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator3 == null) {
        break missingId;
      }

      id = R.id.imageViewPageIndicator4;
      ImageView pageIndicator4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator4 == null) {
        break missingId;
      }

      id = R.id.imageViewPageIndicator5;
      ImageView pageIndicator5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator5 == null) {
        break missingId;
      }

      id = R.id.imageViewPageIndicator6;
      ImageView pageIndicator6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator6 == null) {
        break missingId;
      }

      id = R.id.stepperIndicatorsLayout;
      // The container of the six indicators is itself required, separately from the indicators
      // found above.
      LinearLayout stepperIndicatorsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepperIndicatorsLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside layout, so the first and fourth constructor
      // arguments are the same ConstraintLayout instance.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, buttonLogin,
          buttonRegisterNow, layout, imageViewLogo, pageIndicator1, pageIndicator2, pageIndicator3,
          pageIndicator4, pageIndicator5, pageIndicator6, stepperIndicatorsLayout, viewPager);
    }
    // Runs only after a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
