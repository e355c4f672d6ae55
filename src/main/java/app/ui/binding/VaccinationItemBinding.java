/*
 * Binds a vaccination list item: a CardView root with a status image, a member badge, and three
 * text views for disease name, doses and last administered. inflate creates it from the item
 * layout and calls bind. bind resolves each child by id in order, casts the root, and constructs
 * the holder. The first missing child ends the attempt with a NullPointerException carrying its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.weltenia.medcopharmacy.R;

public final class VaccinationItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final TextView textViewDiseaseName;

  @NonNull
  public final TextView textViewDoses;

  @NonNull
  public final TextView textViewLastAdministered;

  /**
   * The field name differs from its layout id, which is imageViewVaccinationStatus. Search the
   * layout and any error messages for that id, not for the field name.
   */
  @NonNull
  public final ImageView vaccinationStatusIcon;

  /**
   * The status icon is the second parameter, although it is declared last among the fields. The
   * three TextView parameters share a type, so their order must match bind's call or the
   * references cross without a compile error.
   */
  public VaccinationItemBinding(@NonNull final CardView rootView,
      @NonNull final ImageView vaccinationStatusIcon, @NonNull final MemberBadgeView memberBadge,
      @NonNull final TextView textViewDiseaseName, @NonNull final TextView textViewDoses,
      @NonNull final TextView textViewLastAdministered) {
    this.rootView = rootView;
    this.memberBadge = memberBadge;
    this.textViewDiseaseName = textViewDiseaseName;
    this.textViewDoses = textViewDoses;
    this.textViewLastAdministered = textViewLastAdministered;
    this.vaccinationStatusIcon = vaccinationStatusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so the view can be added only on request. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.list_item_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      // This is the first lookup. If the status image is absent, the error names
      // imageViewVaccinationStatus and no other child is examined.
      id = R.id.imageViewVaccinationStatus;
      ImageView vaccinationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationStatusIcon == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.textViewDiseaseName;
      TextView textViewDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiseaseName == null) {
        break missingId;
      }

      id = R.id.textViewDoses;
      TextView textViewDoses = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoses == null) {
        break missingId;
      }

      id = R.id.textViewLastAdministered;
      TextView textViewLastAdministered = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastAdministered == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five children are found. A root of another
      // class throws ClassCastException here.
      return new VaccinationItemBinding((CardView) rootView, vaccinationStatusIcon, memberBadge,
          textViewDiseaseName, textViewDoses, textViewLastAdministered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
