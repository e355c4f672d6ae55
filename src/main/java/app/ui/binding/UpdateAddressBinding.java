/*
 * Binds update_address_fragment, whose ScrollView root holds a military-address switch and a
 * ViewPager2. inflate creates the tree and calls bind. bind finds the two children by ID and
 * returns the binding, or throws an exception naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltenia.medcopharmacy.R;

public final class UpdateAddressBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The same object as rootView; bind fills it from the root by cast, not by ID.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchMilitaryAddress;

  @NonNull
  public final ViewPager2 viewPager;

  public UpdateAddressBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchMilitaryAddress, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.switchMilitaryAddress = switchMilitaryAddress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.update_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before id is first set, so a root that is not a
      // ScrollView throws ClassCastException straight away. No missing-view message is possible
      // for this field.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.switchMilitaryAddress;
      SwitchCompat switchMilitaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchMilitaryAddress == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UpdateAddressBinding((ScrollView) rootView, scrollView, switchMilitaryAddress,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
