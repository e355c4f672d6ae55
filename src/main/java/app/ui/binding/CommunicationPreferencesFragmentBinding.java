/*
 * Holds typed references to the views of the communication_preferences_fragment layout, so calling
 * code can use them without repeated id lookups. Callers either let inflate build the view tree
 * from that layout or hand an existing tree to bind. Both routes end in bind, which resolves
 * thirty child ids in a fixed order and passes the results to the constructor. Every field is
 * final and set once, and getRoot hands back the ConstraintLayout at the top of the tree. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each of the thirty-one public final fields is set once by the constructor and never reassigned,
 * so a binding stays tied to the one view tree it was built from; inflating again yields a new
 * binding.
 */
public final class CommunicationPreferencesFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as ConstraintLayout. bind casts the view it receives to this
   * type only after all child lookups succeed, so a root of another type shows up as a
   * ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The eleven Divider fields from here down use the imported Divider widget class. bind casts
   * whatever view carries the matching id to Divider, so a view of another class under that id
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Divider dividerContactInformation;

  @NonNull
  public final Divider dividerContactInformationEmail;

  @NonNull
  public final Divider dividerContactInformationPhone;

  @NonNull
  public final Divider dividerContactInformationTexting;

  @NonNull
  public final Divider dividerNotifications;

  @NonNull
  public final Divider dividerPreferences;

  @NonNull
  public final Divider dividerPreferencesDocuments;

  @NonNull
  public final Divider dividerPreferencesHealthDataPrivacy;

  @NonNull
  public final Divider dividerPreferencesPreferredCommunicationMethod;

  @NonNull
  public final Divider dividerPreferencesPrescriptionPermissions;

  @NonNull
  public final Divider dividerPreferredLanguages;

  /**
   * The three ImageView fields are found like the others; bind checks only that each exists, not
   * its visibility or click handling.
   */
  @NonNull
  public final ImageView imageChangeEmail;

  @NonNull
  public final ImageView imageChangePhone;

  @NonNull
  public final ImageView imageChangeTexting;

  /**
   * These two ConstraintLayouts are found by id below the root, so they are separate containers
   * from rootView, not aliases of it.
   */
  @NonNull
  public final ConstraintLayout layoutContactInformation;

  @NonNull
  public final ConstraintLayout layoutPreferences;

  /**
   * The fourteen TextView fields follow, and bind looks them up in this same field order after the
   * two layouts.
   */
  @NonNull
  public final TextView textContactInformation;

  @NonNull
  public final TextView textDocuments;

  @NonNull
  public final TextView textEmailField;

  @NonNull
  public final TextView textEmailLabel;

  @NonNull
  public final TextView textHealthDataPrivacy;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView textPhoneField;

  @NonNull
  public final TextView textPhoneLabel;

  @NonNull
  public final TextView textPreferences;

  @NonNull
  public final TextView textPreferredCommunicationMethod;

  @NonNull
  public final TextView textPreferredLanguages;

  @NonNull
  public final TextView textPrescriptionPermissions;

  @NonNull
  public final TextView textTextingField;

  @NonNull
  public final TextView textTextingLabel;

  /**
   * Only assigns references and does no lookups or null checks itself. bind is what ensures every
   * argument is non-null, so code that calls this directly must supply real views for all
   * thirty-one parameters, with rootView first and the children in field order.
   */
  public CommunicationPreferencesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider dividerContactInformation, @NonNull Divider dividerContactInformationEmail,
      @NonNull Divider dividerContactInformationPhone,
      @NonNull Divider dividerContactInformationTexting, @NonNull Divider dividerNotifications,
      @NonNull Divider dividerPreferences, @NonNull Divider dividerPreferencesDocuments,
      @NonNull Divider dividerPreferencesHealthDataPrivacy,
      @NonNull Divider dividerPreferencesPreferredCommunicationMethod,
      @NonNull Divider dividerPreferencesPrescriptionPermissions,
      @NonNull Divider dividerPreferredLanguages, @NonNull ImageView imageChangeEmail,
      @NonNull ImageView imageChangePhone, @NonNull ImageView imageChangeTexting,
      @NonNull ConstraintLayout layoutContactInformation,
      @NonNull ConstraintLayout layoutPreferences, @NonNull TextView textContactInformation,
      @NonNull TextView textDocuments, @NonNull TextView textEmailField,
      @NonNull TextView textEmailLabel, @NonNull TextView textHealthDataPrivacy,
      @NonNull TextView textNotifications, @NonNull TextView textPhoneField,
      @NonNull TextView textPhoneLabel, @NonNull TextView textPreferences,
      @NonNull TextView textPreferredCommunicationMethod, @NonNull TextView textPreferredLanguages,
      @NonNull TextView textPrescriptionPermissions, @NonNull TextView textTextingField,
      @NonNull TextView textTextingLabel) {
    this.rootView = rootView;
    this.dividerContactInformation = dividerContactInformation;
    this.dividerContactInformationEmail = dividerContactInformationEmail;
    this.dividerContactInformationPhone = dividerContactInformationPhone;
    this.dividerContactInformationTexting = dividerContactInformationTexting;
    this.dividerNotifications = dividerNotifications;
    this.dividerPreferences = dividerPreferences;
    this.dividerPreferencesDocuments = dividerPreferencesDocuments;
    this.dividerPreferencesHealthDataPrivacy = dividerPreferencesHealthDataPrivacy;
    this.dividerPreferencesPreferredCommunicationMethod = dividerPreferencesPreferredCommunicationMethod;
    this.dividerPreferencesPrescriptionPermissions = dividerPreferencesPrescriptionPermissions;
    this.dividerPreferredLanguages = dividerPreferredLanguages;
    this.imageChangeEmail = imageChangeEmail;
    this.imageChangePhone = imageChangePhone;
    this.imageChangeTexting = imageChangeTexting;
    this.layoutContactInformation = layoutContactInformation;
    this.layoutPreferences = layoutPreferences;
    this.textContactInformation = textContactInformation;
    this.textDocuments = textDocuments;
    this.textEmailField = textEmailField;
    this.textEmailLabel = textEmailLabel;
    this.textHealthDataPrivacy = textHealthDataPrivacy;
    this.textNotifications = textNotifications;
    this.textPhoneField = textPhoneField;
    this.textPhoneLabel = textPhoneLabel;
    this.textPreferences = textPreferences;
    this.textPreferredCommunicationMethod = textPreferredCommunicationMethod;
    this.textPreferredLanguages = textPreferredLanguages;
    this.textPrescriptionPermissions = textPrescriptionPermissions;
    this.textTextingField = textTextingField;
    this.textTextingLabel = textTextingLabel;
  }

  /**
   * Returns the ConstraintLayout stored at construction, so repeated calls return the identical
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Passing parent still lets
    // LayoutInflater build layout params suited to that parent, and the view is then added by
    // hand, so root is always the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.communication_preferences_fragment, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static CommunicationPreferencesFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id, which is then reported.
    int id;
    // id always holds the id most recently tried, and lookups run top to bottom, so only the first
    // missing view is reported. If both textDocuments and textTextingLabel were absent, the
    // message would name textDocuments.
    missingId: {
      id = R.id.dividerContactInformation;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id, which is the case the following check turns into a break.
      Divider dividerContactInformation = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerContactInformation == null) {
        break missingId;
      }

      id = R.id.dividerContactInformationEmail;
      Divider dividerContactInformationEmail = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerContactInformationEmail == null) {
        break missingId;
      }

      id = R.id.dividerContactInformationPhone;
      Divider dividerContactInformationPhone = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerContactInformationPhone == null) {
        break missingId;
      }

      id = R.id.dividerContactInformationTexting;
      Divider dividerContactInformationTexting = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerContactInformationTexting == null) {
        break missingId;
      }

      id = R.id.dividerNotifications;
      Divider dividerNotifications = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerNotifications == null) {
        break missingId;
      }

      id = R.id.dividerPreferences;
      Divider dividerPreferences = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferences == null) {
        break missingId;
      }

      id = R.id.dividerPreferencesDocuments;
      Divider dividerPreferencesDocuments = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferencesDocuments == null) {
        break missingId;
      }

      id = R.id.dividerPreferencesHealthDataPrivacy;
      Divider dividerPreferencesHealthDataPrivacy = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferencesHealthDataPrivacy == null) {
        break missingId;
      }

      id = R.id.dividerPreferencesPreferredCommunicationMethod;
      Divider dividerPreferencesPreferredCommunicationMethod = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferencesPreferredCommunicationMethod == null) {
        break missingId;
      }

      id = R.id.dividerPreferencesPrescriptionPermissions;
      Divider dividerPreferencesPrescriptionPermissions = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferencesPrescriptionPermissions == null) {
        break missingId;
      }

      id = R.id.dividerPreferredLanguages;
      Divider dividerPreferredLanguages = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferredLanguages == null) {
        break missingId;
      }

      id = R.id.imageChangeEmail;
      ImageView imageChangeEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageChangeEmail == null) {
        break missingId;
      }

      id = R.id.imageChangePhone;
      ImageView imageChangePhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageChangePhone == null) {
        break missingId;
      }

      id = R.id.imageChangeTexting;
      ImageView imageChangeTexting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageChangeTexting == null) {
        break missingId;
      }

      id = R.id.layoutContactInformation;
      ConstraintLayout layoutContactInformation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInformation == null) {
        break missingId;
      }

      id = R.id.layoutPreferences;
      ConstraintLayout layoutPreferences = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferences == null) {
        break missingId;
      }

      id = R.id.textContactInformation;
      TextView textContactInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContactInformation == null) {
        break missingId;
      }

      id = R.id.textDocuments;
      TextView textDocuments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDocuments == null) {
        break missingId;
      }

      id = R.id.textEmailField;
      TextView textEmailField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmailField == null) {
        break missingId;
      }

      id = R.id.textEmailLabel;
      TextView textEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmailLabel == null) {
        break missingId;
      }

      id = R.id.textHealthDataPrivacy;
      TextView textHealthDataPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHealthDataPrivacy == null) {
        break missingId;
      }

      id = R.id.textNotifications;
      TextView textNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.textPhoneField;
      TextView textPhoneField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPhoneField == null) {
        break missingId;
      }

      id = R.id.textPhoneLabel;
      TextView textPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPhoneLabel == null) {
        break missingId;
      }

      id = R.id.textPreferences;
      TextView textPreferences = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPreferences == null) {
        break missingId;
      }

      id = R.id.textPreferredCommunicationMethod;
      TextView textPreferredCommunicationMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPreferredCommunicationMethod == null) {
        break missingId;
      }

      id = R.id.textPreferredLanguages;
      TextView textPreferredLanguages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPreferredLanguages == null) {
        break missingId;
      }

      id = R.id.textPrescriptionPermissions;
      TextView textPrescriptionPermissions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionPermissions == null) {
        break missingId;
      }

      id = R.id.textTextingField;
      TextView textTextingField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTextingField == null) {
        break missingId;
      }

      id = R.id.textTextingLabel;
      TextView textTextingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTextingLabel == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the root cast happens here, after
      // the children, so a root of the wrong type is caught last.
      return new CommunicationPreferencesFragmentBinding((ConstraintLayout) rootView,
          dividerContactInformation, dividerContactInformationEmail,
          dividerContactInformationPhone, dividerContactInformationTexting, dividerNotifications,
          dividerPreferences, dividerPreferencesDocuments, dividerPreferencesHealthDataPrivacy,
          dividerPreferencesPreferredCommunicationMethod, dividerPreferencesPrescriptionPermissions,
          dividerPreferredLanguages, imageChangeEmail, imageChangePhone, imageChangeTexting,
          layoutContactInformation, layoutPreferences, textContactInformation, textDocuments,
          textEmailField, textEmailLabel, textHealthDataPrivacy, textNotifications,
          textPhoneField, textPhoneLabel, textPreferences, textPreferredCommunicationMethod,
          textPreferredLanguages, textPrescriptionPermissions, textTextingField, textTextingLabel);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so
    // the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
