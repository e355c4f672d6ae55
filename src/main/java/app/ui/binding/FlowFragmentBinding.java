/*
 * Binds a LinearLayout-rooted layout that holds a stepper and a ViewPager2. The stepper is exposed
 * not as a plain view but as its own PageStepperBinding, built from the stepper view inside bind.
 * inflate creates the tree, attaches it if asked, and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltenia.medcopharmacy.R;

public final class FlowFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageStepperBinding stepper;

  @NonNull
  public final ViewPager2 flowPager;

  public FlowFragmentBinding(@NonNull LinearLayout rootView, @NonNull PageStepperBinding stepper,
      @NonNull ViewPager2 flowPager) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.flowPager = flowPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value as the new root rather than the parent, and parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stepper;
      // The plain View type is enough here, because this view is only handed to
      // PageStepperBinding.bind as that binding's root.
      View stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }
      // This runs before viewPagerFlow is looked up, so the stepper binding is built even when the
      // pager later turns out to be missing.
      PageStepperBinding binding_stepper = PageStepperBinding.bind(stepper);

      id = R.id.viewPagerFlow;
      ViewPager2 flowPager = ViewBindings.findChildViewById(rootView, id);
      if (flowPager == null) {
        break missingId;
      }

      return new FlowFragmentBinding((LinearLayout) rootView, binding_stepper, flowPager);
    }
    // For example, if viewPagerFlow is absent, id was last set to R.id.viewPagerFlow and the
    // message ends in ":id/viewPagerFlow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
