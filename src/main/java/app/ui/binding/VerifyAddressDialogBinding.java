/*
 * Binds an address verification dialog, a ScrollView holding a user address block, a suggested
 * address block, three action buttons, two ConstraintLayout groups, two icons, a divider and a
 * color bar. inflate builds the dialog detached, optionally adds it to the parent, and calls bind.
 * bind resolves seventeen children in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first absent ID.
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
import androidx.constraintlayout.widget.Group;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifyAddressDialogBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type, and callers get it back with
   * that type through getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Bound from R.id.divider1, not R.id.divider, so a layout that only uses the other ID will not
   * satisfy this lookup.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView infoIcon;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, letting
   * callers toggle a whole block with one call instead of setting each view.
   */
  @NonNull
  public final Group suggestedAddressGroup;

  /**
   * The suggested and user addresses are each split into street and city-state-zip text views,
   * with a separate label view for each address.
   */
  @NonNull
  public final TextView suggestedAddressCityStateZipText;

  @NonNull
  public final TextView suggestedAddressLabel;

  @NonNull
  public final TextView suggestedAddressStreetText;

  @NonNull
  public final MaterialButton updateAddressButton;

  /**
   * The second Group, resolved from R.id.groupUpdateAddress. It is independent of
   * suggestedAddressGroup, and each group controls only the views it references.
   */
  @NonNull
  public final Group updateAddressGroup;

  @NonNull
  public final MaterialButton useSuggestedAddressButton;

  @NonNull
  public final MaterialButton useUserAddressButton;

  @NonNull
  public final TextView userAddressCityStateZipText;

  @NonNull
  public final TextView userAddressLabel;

  @NonNull
  public final TextView userAddressStreetText;

  @NonNull
  public final TextView verifyAddressMessage;

  @NonNull
  public final TextView verifyAddressTitle;

  /**
   * Arguments follow bind's lookup order: three buttons, the color bar, the divider, two groups,
   * two icons, then the text views ordered by ID name. Ten TextViews and three MaterialButtons
   * share types, so a swapped argument compiles and binds the wrong view.
   */
  public VerifyAddressDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton updateAddressButton,
      @NonNull MaterialButton useSuggestedAddressButton,
      @NonNull MaterialButton useUserAddressButton, @NonNull View colorBar,
      @NonNull Divider divider, @NonNull Group suggestedAddressGroup,
      @NonNull Group updateAddressGroup, @NonNull ImageView closeIcon,
      @NonNull ImageView infoIcon, @NonNull TextView suggestedAddressCityStateZipText,
      @NonNull TextView suggestedAddressLabel, @NonNull TextView suggestedAddressStreetText,
      @NonNull TextView userAddressCityStateZipText, @NonNull TextView userAddressLabel,
      @NonNull TextView userAddressStreetText, @NonNull TextView verifyAddressMessage,
      @NonNull TextView verifyAddressTitle) {
    this.rootView = rootView;
    this.updateAddressButton = updateAddressButton;
    this.useSuggestedAddressButton = useSuggestedAddressButton;
    this.useUserAddressButton = useUserAddressButton;
    this.colorBar = colorBar;
    this.divider = divider;
    this.suggestedAddressGroup = suggestedAddressGroup;
    this.updateAddressGroup = updateAddressGroup;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.suggestedAddressCityStateZipText = suggestedAddressCityStateZipText;
    this.suggestedAddressLabel = suggestedAddressLabel;
    this.suggestedAddressStreetText = suggestedAddressStreetText;
    this.userAddressCityStateZipText = userAddressCityStateZipText;
    this.userAddressLabel = userAddressLabel;
    this.userAddressStreetText = userAddressStreetText;
    this.verifyAddressMessage = verifyAddressMessage;
    this.verifyAddressTitle = verifyAddressTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ScrollView itself for bind's cast, with layout parameters
    // taken from parent. addView then attaches it and throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.verify_address_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyAddressDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup sets id and breaks out, skipping the return. For example, with iconClose and
    // textVerifyAddressTitle both absent, iconClose is reported because it is checked earlier.
    missingId: {
      MaterialButton updateAddressButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonUpdateAddress);
      if (updateAddressButton == null) {
        id = R.id.buttonUpdateAddress;
        break missingId;
      }

      MaterialButton useSuggestedAddressButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonUseSuggestedAddress);
      if (useSuggestedAddressButton == null) {
        id = R.id.buttonUseSuggestedAddress;
        break missingId;
      }

      MaterialButton useUserAddressButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonUseUserAddress);
      if (useUserAddressButton == null) {
        id = R.id.buttonUseUserAddress;
        break missingId;
      }

      // Found as a plain View with no cast, so any view type carrying R.id.colorBar satisfies this
      // lookup.
      View colorBar = ViewBindings.findChildViewById(rootView, R.id.colorBar);
      if (colorBar == null) {
        id = R.id.colorBar;
        break missingId;
      }

      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, R.id.divider1);
      if (divider == null) {
        id = R.id.divider1;
        break missingId;
      }

      Group suggestedAddressGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.groupSuggestedAddress);
      if (suggestedAddressGroup == null) {
        id = R.id.groupSuggestedAddress;
        break missingId;
      }

      Group updateAddressGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.groupUpdateAddress);
      if (updateAddressGroup == null) {
        id = R.id.groupUpdateAddress;
        break missingId;
      }

      // iconClose and imageInfoIcon are separate IDs whose wording differs from the field names
      // closeIcon and infoIcon, so search layouts by the R.id names.
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconClose);
      if (closeIcon == null) {
        id = R.id.iconClose;
        break missingId;
      }

      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageInfoIcon);
      if (infoIcon == null) {
        id = R.id.imageInfoIcon;
        break missingId;
      }

      TextView suggestedAddressCityStateZipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSuggestedAddressCityStateZip);
      if (suggestedAddressCityStateZipText == null) {
        id = R.id.textSuggestedAddressCityStateZip;
        break missingId;
      }

      TextView suggestedAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSuggestedAddressLabel);
      if (suggestedAddressLabel == null) {
        id = R.id.textSuggestedAddressLabel;
        break missingId;
      }

      TextView suggestedAddressStreetText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSuggestedAddressStreet);
      if (suggestedAddressStreetText == null) {
        id = R.id.textSuggestedAddressStreet;
        break missingId;
      }

      TextView userAddressCityStateZipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUserAddressCityStateZip);
      if (userAddressCityStateZipText == null) {
        id = R.id.textUserAddressCityStateZip;
        break missingId;
      }

      TextView userAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUserAddressLabel);
      if (userAddressLabel == null) {
        id = R.id.textUserAddressLabel;
        break missingId;
      }

      TextView userAddressStreetText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUserAddressStreet);
      if (userAddressStreetText == null) {
        id = R.id.textUserAddressStreet;
        break missingId;
      }

      TextView verifyAddressMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textVerifyAddressMessage);
      if (verifyAddressMessage == null) {
        id = R.id.textVerifyAddressMessage;
        break missingId;
      }

      TextView verifyAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textVerifyAddressTitle);
      if (verifyAddressTitle == null) {
        id = R.id.textVerifyAddressTitle;
        break missingId;
      }

      // The ScrollView cast happens only after all seventeen lookups succeed, so a missing child
      // is reported before a wrong root type can be.
      return new VerifyAddressDialogBinding((ScrollView) rootView, updateAddressButton,
          useSuggestedAddressButton, useUserAddressButton, colorBar, divider,
          suggestedAddressGroup, updateAddressGroup, closeIcon, infoIcon,
          suggestedAddressCityStateZipText, suggestedAddressLabel, suggestedAddressStreetText,
          userAddressCityStateZipText, userAddressLabel, userAddressStreetText,
          verifyAddressMessage, verifyAddressTitle);
    }
    // getResourceName yields the full resource name of the ID that broke out of the block, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
