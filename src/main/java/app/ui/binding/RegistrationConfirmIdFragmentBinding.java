/*
 * Gives typed access to the views of a registration confirm-id screen inflated from the
 * registration_confirm_id_fragment layout. bind looks up eight children in order and throws with
 * the resource name of the first one that is absent. When all eight are found, it casts the root
 * to ConstraintLayout and passes everything to the constructor. inflate only builds the view tree,
 * optionally attaches it, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.weltenia.medcopharmacy.R;

public final class RegistrationConfirmIdFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Divider dividerBottom;

  public final ImageView imageConfirmIdIcon;

  public final RecyclerView recyclerViewConfirmId;

  public final NestedScrollView scrollView;

  /**
   * RectangularPageStepper is a custom view type. The layout must declare this class or a subclass
   * at stepperRegistration for the assignment cast in bind to succeed.
   */
  public final RectangularPageStepper stepperRegistration;

  public final TextView textRegistrationConfirmIdHeader;

  public final TextView textRegistrationConfirmIdSectionHeader;

  public final TextView textRegistrationConfirmIdSubtitle;

  /**
   * Copies the nine views into final fields as given. Null checks happen only in bind, so calling
   * the constructor directly may leave a field null.
   */
  public RegistrationConfirmIdFragmentBinding(ConstraintLayout root,
      Divider dividerBottom, ImageView imageConfirmIdIcon,
      RecyclerView recyclerViewConfirmId, NestedScrollView scrollView,
      RectangularPageStepper stepperRegistration,
      TextView textRegistrationConfirmIdHeader,
      TextView textRegistrationConfirmIdSectionHeader,
      TextView textRegistrationConfirmIdSubtitle) {
    this.root = root;
    this.dividerBottom = dividerBottom;
    this.imageConfirmIdIcon = imageConfirmIdIcon;
    this.recyclerViewConfirmId = recyclerViewConfirmId;
    this.scrollView = scrollView;
    this.stepperRegistration = stepperRegistration;
    this.textRegistrationConfirmIdHeader = textRegistrationConfirmIdHeader;
    this.textRegistrationConfirmIdSectionHeader = textRegistrationConfirmIdSectionHeader;
    this.textRegistrationConfirmIdSubtitle = textRegistrationConfirmIdSubtitle;
  }

  /**
   * Returns the ConstraintLayout root, the same object that bind cast from rootView.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RegistrationConfirmIdFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's own top view. addView then
    // attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.registration_confirm_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationConfirmIdFragmentBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed check breaks out of this block, skipping the constructor call. id then names the
    // first missing view in the order below.
    missingId: {
      id = R.id.dividerBottom;
      Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.imageConfirmIdIcon;
      ImageView imageConfirmIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmIdIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewConfirmId;
      RecyclerView recyclerViewConfirmId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConfirmId == null) {
        break missingId;
      }

      // Lookups search the whole subtree beneath rootView, not only its direct children. Views
      // nested inside scrollView, such as recyclerViewConfirmId if the layout places it there, are
      // still found.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepperRegistration;
      RectangularPageStepper stepperRegistration = ViewBindings.findChildViewById(rootView, id);
      if (stepperRegistration == null) {
        break missingId;
      }

      id = R.id.textRegistrationConfirmIdHeader;
      TextView textRegistrationConfirmIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationConfirmIdHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationConfirmIdSectionHeader;
      TextView textRegistrationConfirmIdSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationConfirmIdSectionHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationConfirmIdSubtitle;
      TextView textRegistrationConfirmIdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationConfirmIdSubtitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed. A root of
      // another type therefore fails with ClassCastException and not with the missing-view
      // exception.
      return new RegistrationConfirmIdFragmentBinding((ConstraintLayout) rootView, dividerBottom,
          imageConfirmIdIcon, recyclerViewConfirmId, scrollView, stepperRegistration,
          textRegistrationConfirmIdHeader, textRegistrationConfirmIdSectionHeader,
          textRegistrationConfirmIdSubtitle);
    }
    // Turns the numeric id into its package:type/entry name for the message. For example, a
    // missing imageConfirmIdIcon is reported as "<package>:id/imageConfirmIdIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
