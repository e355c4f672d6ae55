/*
 * Gives typed access to thirteen child views of a ConstraintLayout-rooted layout: a button, two
 * images, a badge, a radio group with two radio buttons, and six text views. inflate creates the
 * tree from its layout resource and passes the root to bind. bind looks up every id in
 * alphabetical order and either builds an instance through the constructor or throws, naming the
 * first id it did not find. All fields are final, so one instance keeps the same views for as long
 * as it lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class DrugInfoViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton alternativeMedicationsButton;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final RadioButton brandRadioButton;

  @NonNull
  public final RadioButton genericRadioButton;

  @NonNull
  public final RadioGroup genericRadioGroup;

  @NonNull
  public final TextView alternativeNameText;

  @NonNull
  public final TextView drugNameText;

  @NonNull
  public final TextView editDrugSearchText;

  @NonNull
  public final TextView frequencyOfUseText;

  @NonNull
  public final ImageView rxIcon;

  @NonNull
  public final TextView strengthAndFormText;

  @NonNull
  public final TextView zipText;

  /**
   * rxIcon comes second, before chevronImage, following bind's lookup order rather than field
   * order. Both are ImageViews, so swapping them here or in bind's call still compiles but
   * silently exchanges the two images.
   */
  public DrugInfoViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton alternativeMedicationsButton, @NonNull ImageView rxIcon,
      @NonNull ImageView chevronImage,
      @NonNull MemberBadgeView memberBadge, @NonNull RadioButton brandRadioButton,
      @NonNull RadioButton genericRadioButton, @NonNull RadioGroup genericRadioGroup,
      @NonNull TextView alternativeNameText, @NonNull TextView drugNameText,
      @NonNull TextView editDrugSearchText, @NonNull TextView frequencyOfUseText,
      @NonNull TextView strengthAndFormText, @NonNull TextView zipText) {
    this.rootView = rootView;
    this.alternativeMedicationsButton = alternativeMedicationsButton;
    this.chevronImage = chevronImage;
    this.memberBadge = memberBadge;
    this.brandRadioButton = brandRadioButton;
    this.genericRadioButton = genericRadioButton;
    this.genericRadioGroup = genericRadioGroup;
    this.alternativeNameText = alternativeNameText;
    this.drugNameText = drugNameText;
    this.editDrugSearchText = editDrugSearchText;
    this.frequencyOfUseText = frequencyOfUseText;
    this.rxIcon = rxIcon;
    this.strengthAndFormText = strengthAndFormText;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the new root. Passing
    // false keeps the new root as the value to bind, while still using parent to build its layout
    // params.
    View root = inflater.inflate(R.layout.price_a_med_pricing_details_drug_info_view_holder, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugInfoViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first missing id is ever reported. For example, if both imageChevron and textZip
    // are absent, the message names imageChevron, because it is sought earlier.
    missingId: {
      id = R.id.buttonAlternativeMedications;
      MaterialButton alternativeMedicationsButton = ViewBindings.findChildViewById(rootView, id);
      if (alternativeMedicationsButton == null) {
        break missingId;
      }

      id = R.id.iconRx;
      ImageView rxIcon = ViewBindings.findChildViewById(rootView, id);
      if (rxIcon == null) {
        break missingId;
      }

      id = R.id.imageChevron;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      // Both radio buttons and the radio group are each found from the root by id. This binding
      // does not check that the buttons actually sit inside radioGroupGeneric.
      id = R.id.radioButtonBrand;
      RadioButton brandRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (brandRadioButton == null) {
        break missingId;
      }

      id = R.id.radioButtonGeneric;
      RadioButton genericRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genericRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroupGeneric;
      RadioGroup genericRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genericRadioGroup == null) {
        break missingId;
      }

      id = R.id.textAlternativeName;
      TextView alternativeNameText = ViewBindings.findChildViewById(rootView, id);
      if (alternativeNameText == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView drugNameText = ViewBindings.findChildViewById(rootView, id);
      if (drugNameText == null) {
        break missingId;
      }

      id = R.id.textEditDrugSearch;
      TextView editDrugSearchText = ViewBindings.findChildViewById(rootView, id);
      if (editDrugSearchText == null) {
        break missingId;
      }

      id = R.id.textFrequencyOfUse;
      TextView frequencyOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyOfUseText == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView strengthAndFormText = ViewBindings.findChildViewById(rootView, id);
      if (strengthAndFormText == null) {
        break missingId;
      }

      id = R.id.textZip;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // Every reference passed here has passed its null check. The cast throws ClassCastException
      // if the root given to bind is not a ConstraintLayout.
      return new DrugInfoViewHolderBinding((ConstraintLayout) rootView, alternativeMedicationsButton,
          rxIcon, chevronImage, memberBadge, brandRadioButton, genericRadioButton, genericRadioGroup,
          alternativeNameText, drugNameText, editDrugSearchText, frequencyOfUseText,
          strengthAndFormText, zipText);
    }
    // For example, if textFrequencyOfUse is absent after the ten ids before it were found, the
    // message ends in ":id/textFrequencyOfUse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
