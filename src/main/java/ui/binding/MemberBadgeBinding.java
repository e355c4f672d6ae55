/*
 * Binds the member badge layout's single name TextView under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, which is the only way to make a binding because the
 * constructor is private.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/** The view binding of the {@code member_badge} layout that MemberBadgeView shows. */
public final class MemberBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  private MemberBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root. Attaching afterwards through
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.member_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberBadgeBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: a miss throws at once, naming the id's
    // resource name.
    int id = R.id.nameView;
    TextView nameView = ViewBindings.findChildViewById(rootView, id);
    if (nameView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new MemberBadgeBinding((ConstraintLayout) rootView, nameView);
  }
}
