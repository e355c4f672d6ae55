/*
 * Binds a recent-prescribers screen rooted in a ScrollView and exposes its confirm button,
 * divider, badge, list and text views as typed fields. inflate builds the layout and passes its
 * root to bind, and bind can also be called on its own with a view that is already inflated. bind
 * searches for eleven children in a fixed order and either builds the binding with all of them or
 * throws a NullPointerException carrying the resource name of the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestRxRecentPrescribersBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonConfirmDoctor;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextView doctorSearchMessage;

  @NonNull
  public final TextView doctorSearchTitle;

  @NonNull
  public final ImageView iconRx;

  @NonNull
  public final MemberBadgeView memberBadge;

  /**
   * Only the view is held here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewRecentPrescribersList;

  @NonNull
  public final TextView textDontSeeDoctor;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textStartSearch;

  @NonNull
  public final TextView textStrengthAndForm;

  public RequestRxRecentPrescribersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonConfirmDoctor, @NonNull Divider divider,
      @NonNull TextView doctorSearchMessage, @NonNull TextView doctorSearchTitle,
      @NonNull ImageView iconRx, @NonNull MemberBadgeView memberBadge,
      @NonNull RecyclerView recyclerViewRecentPrescribersList,
      @NonNull TextView textDontSeeDoctor, @NonNull TextView textDrugName,
      @NonNull TextView textStartSearch, @NonNull TextView textStrengthAndForm) {
    this.rootView = rootView;
    this.buttonConfirmDoctor = buttonConfirmDoctor;
    this.divider = divider;
    this.doctorSearchMessage = doctorSearchMessage;
    this.doctorSearchTitle = doctorSearchTitle;
    this.iconRx = iconRx;
    this.memberBadge = memberBadge;
    this.recyclerViewRecentPrescribersList = recyclerViewRecentPrescribersList;
    this.textDontSeeDoctor = textDontSeeDoctor;
    this.textDrugName = textDrugName;
    this.textStartSearch = textStartSearch;
    this.textStrengthAndForm = textStrengthAndForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestRxRecentPrescribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root rather than parent.
    // The attach, when requested, happens just below, and parent, if given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.request_an_rx_recent_prescribers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRxRecentPrescribersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // Each lookup writes its ID to id before searching, and a null result breaks out of this block
    // at once; the return inside is reached only when all eleven views are found.
    missingId: {
      id = R.id.buttonConfirmDoctor;
      MaterialButton buttonConfirmDoctor = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmDoctor == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doctorSearchMessage;
      TextView doctorSearchMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doctorSearchMessage == null) {
        break missingId;
      }

      id = R.id.doctorSearchTitle;
      TextView doctorSearchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doctorSearchTitle == null) {
        break missingId;
      }

      id = R.id.iconRx;
      ImageView iconRx = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRx == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      // As with every other lookup, the cast assumes the ID names a view of this type; a view of
      // another type fails with ClassCastException instead of the missing-view error.
      MemberBadgeView memberBadge = (MemberBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecentPrescribersList;
      RecyclerView recyclerViewRecentPrescribersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecentPrescribersList == null) {
        break missingId;
      }

      id = R.id.textDontSeeDoctor;
      TextView textDontSeeDoctor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDontSeeDoctor == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textStartSearch;
      TextView textStartSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStartSearch == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView textStrengthAndForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStrengthAndForm == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type fails here, after
      // all lookups have succeeded.
      return new RequestRxRecentPrescribersBinding((ScrollView) rootView, buttonConfirmDoctor,
          divider, doctorSearchMessage, doctorSearchTitle, iconRx, memberBadge,
          recyclerViewRecentPrescribersList, textDontSeeDoctor, textDrugName, textStartSearch,
          textStrengthAndForm);
    }
    // Example: with buttonConfirmDoctor and divider present but doctorSearchMessage missing, id
    // holds R.id.doctorSearchMessage at the break, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
