/*
 * Binds the member ID card layout: a name and a member id plus four label and value pairs for
 * issuer, bin, pcn and group, all TextViews under a LinearLayout root. inflate builds the view
 * tree and hands its root to bind, the only way to make a binding because the constructor is
 * private. bind looks up all ten children in a fixed order and throws naming the first missing id,
 * so a returned binding has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/** The view binding of the {@code member_id_card} layout. */
public final class MemberIdCardBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView memberIdView;

  /**
   * Label and value come as separate ids for each of issuer, bin, pcn and group, and bind requires
   * every one.
   */
  @NonNull
  public final TextView issuerLabel;

  @NonNull
  public final TextView issuerView;

  @NonNull
  public final TextView binLabel;

  @NonNull
  public final TextView binView;

  @NonNull
  public final TextView pcnLabel;

  @NonNull
  public final TextView pcnView;

  @NonNull
  public final TextView groupLabel;

  @NonNull
  public final TextView groupView;

  private MemberIdCardBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull TextView memberIdView, @NonNull TextView issuerLabel, @NonNull TextView issuerView, @NonNull TextView binLabel, @NonNull TextView binView, @NonNull TextView pcnLabel, @NonNull TextView pcnView, @NonNull TextView groupLabel, @NonNull TextView groupView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.memberIdView = memberIdView;
    this.issuerLabel = issuerLabel;
    this.issuerView = issuerView;
    this.binLabel = binLabel;
    this.binView = binView;
    this.pcnLabel = pcnLabel;
    this.pcnView = pcnView;
    this.groupLabel = groupLabel;
    this.groupView = groupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload here, so callers always pass parent explicitly; it may be
   * null when attachToParent is false.
   */
  @NonNull
  public static MemberIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the layout root is what comes back and parent, if given, only supplies
    // layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.member_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, member id, then issuer, bin, pcn and group, each label before its value.
    // Example: if binView and pcnLabel are both missing, the break at binView leaves id at
    // R.id.binView, so only that id is reported and pcnLabel is never searched.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.memberIdView;
      TextView memberIdView = ViewBindings.findChildViewById(rootView, id);
      if (memberIdView == null) {
        break missingId;
      }

      id = R.id.issuerLabel;
      TextView issuerLabel = ViewBindings.findChildViewById(rootView, id);
      if (issuerLabel == null) {
        break missingId;
      }

      id = R.id.issuerView;
      TextView issuerView = ViewBindings.findChildViewById(rootView, id);
      if (issuerView == null) {
        break missingId;
      }

      id = R.id.binLabel;
      TextView binLabel = ViewBindings.findChildViewById(rootView, id);
      if (binLabel == null) {
        break missingId;
      }

      id = R.id.binView;
      TextView binView = ViewBindings.findChildViewById(rootView, id);
      if (binView == null) {
        break missingId;
      }

      id = R.id.pcnLabel;
      TextView pcnLabel = ViewBindings.findChildViewById(rootView, id);
      if (pcnLabel == null) {
        break missingId;
      }

      id = R.id.pcnView;
      TextView pcnView = ViewBindings.findChildViewById(rootView, id);
      if (pcnView == null) {
        break missingId;
      }

      id = R.id.groupLabel;
      TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.groupView;
      TextView groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and runs only after
      // all ten lookups succeeded.
      return new MemberIdCardBinding((LinearLayout) rootView, nameView, memberIdView, issuerLabel, issuerView, binLabel, binView, pcnLabel, pcnView, groupLabel, groupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
