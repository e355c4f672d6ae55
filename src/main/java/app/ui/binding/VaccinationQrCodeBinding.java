/*
 * Binds the vaccination QR code holder layout, a FrameLayout root with one required ImageView, so
 * the image can be reached through a field after inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class VaccinationQrCodeBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, the exact view handed to bind.
   */
  public final FrameLayout rootView;

  public final ImageView imageQrCode;

  public VaccinationQrCodeBinding(FrameLayout rootView, ImageView imageQrCode) {
    this.rootView = rootView;
    this.imageQrCode = imageQrCode;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VaccinationQrCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent's type.
    // addView below attaches it only when asked, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.vaccination_qr_codes_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VaccinationQrCodeBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one lookup, a missing imageQrCode is always the id reported.
    missingId: {
      id = R.id.imageQrCode;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new VaccinationQrCodeBinding((FrameLayout) rootView, imageQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
